/*
 * Converts Date values to and from JSON strings. Writing always uses the US English default
 * date-time pattern. Reading tries that pattern, then the default-locale pattern, then an ISO 8601
 * offset date-time. If all three fail, it throws ContainerException carrying the text. The two
 * format objects are shared by every call, so they are only used under the adapter's own lock.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a {@link Date} in the US English date-time form and reads it back in that form, the local
 * form or ISO 8601.
 */
public final class DateAdapter extends TypeAdapter<Date> {
    private final DateFormat enUsFormat = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US);
    private final DateFormat localFormat = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT);

    @Override
    public Date read(JsonReader in) throws IOException {
        // A JSON null token is consumed and returned as a null Date, so the reader stays
        // positioned after it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String json = in.nextString();
        // DateFormat is not thread-safe, so both parses hold the same lock that write takes. The
        // ISO attempt below needs no lock.
        synchronized (this) {
            try {
                return enUsFormat.parse(json);
            } catch (ParseException ignored) {
                // try the next form
            }
            try {
                return localFormat.parse(json);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        try {
            return Date.from(OffsetDateTime.parse(json).toInstant());
        } catch (DateTimeParseException e) {
            throw new ContainerException(json, e);
        }
    }

    @Override
    public synchronized void write(JsonWriter out, Date value) throws IOException {
        // A null Date is written as a JSON null rather than a formatted string.
        out.value(value == null ? null : enUsFormat.format(value));
    }
}
