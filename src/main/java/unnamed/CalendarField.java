/*
 * Spreadsheet-style YEAR, MONTH and DAY functions that take a day serial number and return one
 * java.util.Calendar field of that date. Each is a shared instance holding a Calendar field
 * constant and whether to add one. combineOne reduces the argument to an integer, rejects
 * negatives and hands the rest to getFieldValue.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public final class CalendarField extends AbstractCombiner
{
    private final int calendarField;
    public static final Function2 DAY;
    public static final Function2 MONTH;
    private final boolean addOne;
    public static final Function2 YEAR = new CalendarField(1, false);

    static {
        // Calendar.MONTH counts January as 0, so addOne makes January come out as 1.
        MONTH = new CalendarField(2, true);
        // Field 5 is Calendar.DAY_OF_MONTH.
        DAY = new CalendarField(5, false);
    }

    private CalendarField(int calendarField, boolean addOne)
    {
        this.calendarField = calendarField;
        this.addOne = addOne;
    }

    // A zero date has no calendar value, so each field returns a fixed one
    private int getFieldValue(int serialDay)
    {
        if (serialDay == 0) {
            switch (this.calendarField) {
                case 1:
                    return 1900;
                case 2:
                    return 1;
                case 5:
                    return 0;
                default:
                    throw new IllegalStateException(MessageDecoder.decode("") + this.calendarField);
            }
        }
        Date date = ExcelDates.fromExcelSerialWithEpoch(serialDay, false);
        // The calendar uses the default time zone, so the fields read depend on it.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        int value = calendar.get(this.calendarField);
        if (this.addOne) {
            value++;
        }
        return value;
    }

    public final Value combineOne(int row, int column, Value argument)
    {
        int serialDay;
        try {
            Value single = FunctionUtils.getSingleValue(argument, row, column);
            serialDay = FunctionUtils.toInt(single);
        } catch (ErrorCodeException error) {
            return error.getErrorCode();
        }
        // Negative serials return the error value TypeCode4.THIRTY_SIX instead of a number, while
        // zero goes on to the fixed values.
        if (serialDay < 0) {
            return TypeCode4.THIRTY_SIX;
        }
        return new NumberValue(getFieldValue(serialDay));
    }
}
