/*
 * Returns midnight of the current day, in the default time zone, as a serial number built by
 * CalendarUtil; the row and column arguments are ignored.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class DayStartFactory extends VarargsFunction {
    public Value at(int rowIndex, int columnIndex) {
        Calendar calendar = new GregorianCalendar();
        // Fields 1, 2 and 5 are year, month and day of month. This set call zeroes hour, minute
        // and second but leaves milliseconds, which field 14 clears next.
        calendar.set(calendar.get(1), calendar.get(2), calendar.get(5), 0, 0, 0);
        calendar.set(14, 0);
        Date date = calendar.getTime();
        return new NumberValue(CalendarUtil.dateToSerial(date));
    }
}
