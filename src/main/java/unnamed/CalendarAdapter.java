/*
 * Converts a Calendar to and from a JSON object with six integer fields using Gson's streaming
 * reader and writer: year, zero-based month, day, hour, minute and second. A JSON null maps to a
 * null Calendar in both directions. Time zone and milliseconds are not written, so a calendar read
 * back uses the default time zone.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarAdapter extends TypeAdapter<Calendar> {
    private static final String YEAR_KEY = "year";
    private static final String MONTH_KEY = "month";
    private static final String HOUR_KEY = "hourOfDay";
    private static final String SECOND_KEY = "second";
    private static final String DAY_KEY = "dayOfMonth";
    private static final String MINUTE_KEY = "minute";

    @Override
    public Calendar read(final JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        reader.beginObject();
        int year = 0;
        int month = 0;
        int dayOfMonth = 0;
        int hourOfDay = 0;
        int minute = 0;
        int second = 0;
        // Every value is read with nextInt whatever its name, so an unrecognised key can only be
        // passed over if its value is an integer; a repeated key keeps its last value.
        while (reader.peek() != JsonToken.END_OBJECT) {
            final String name = reader.nextName();
            final int value = reader.nextInt();

            if (YEAR_KEY.equals(name)) {
                year = value;
            } else if (MONTH_KEY.equals(name)) {
                month = value;
            } else if (DAY_KEY.equals(name)) {
                dayOfMonth = value;
            } else if (HOUR_KEY.equals(name)) {
                hourOfDay = value;
            } else if (MINUTE_KEY.equals(name)) {
                minute = value;
            } else if (SECOND_KEY.equals(name)) {
                second = value;
            }
        }
        reader.endObject();
        // Missing fields stay 0. Month 0 is January, and since GregorianCalendar is lenient by
        // default, day 0 rolls back to the last day of the previous month.
        return new GregorianCalendar(year, month, dayOfMonth, hourOfDay, minute, second);
    }

    @Override
    public void write(JsonWriter out, Calendar value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name(YEAR_KEY);
        out.value(value.get(Calendar.YEAR));
        out.name(MONTH_KEY);
        // Calendar.MONTH is zero-based, which is what the GregorianCalendar constructor in read
        // expects, so months round-trip unchanged.
        out.value(value.get(Calendar.MONTH));
        out.name(DAY_KEY);
        out.value(value.get(Calendar.DAY_OF_MONTH));
        out.name(HOUR_KEY);
        out.value(value.get(Calendar.HOUR_OF_DAY));
        out.name(MINUTE_KEY);
        out.value(value.get(Calendar.MINUTE));
        out.name(SECOND_KEY);
        out.value(value.get(Calendar.SECOND));
        out.endObject();
    }
}
