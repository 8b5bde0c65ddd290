package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

/**
 * Spreadsheet function taking two dates and an optional integer argument.
 * The dates may be given as numbers or as text.
 */
public final class DateFunction2 implements ExprFunction {

    public static final ExprFunction INSTANCE = new DateFunction2();

    private DateFunction2() {
        // enforces singleton
    }

    /**
     * Converts a date string made of three numeric parts (year first) into the
     * corresponding <tt>Calendar</tt>.
     *
     * @param text  The date string to convert.
     * @return  A new <tt>Calendar</tt> set to the date specified by <tt>text</tt>.
     */
    private static Calendar parseDate(String text) throws ErrorCodeException {
        Pattern pattern = Pattern.compile(DefaultMessages.decode(""));
        String[] items = pattern.split(text);

        // Ensure proper number of parts
        if (items.length != 3) {
            throw new ErrorCodeException(TypeCode4.FIFTEEN);
        }

        // Drop anything after the first space of the last part
        int tempIndex = items[2].indexOf(' ');
        if (tempIndex > 0) {
            items[2] = items[2].substring(0, tempIndex);
        }

        int year;
        int month;
        int day;
        try {
            year = Integer.parseInt(items[0]);
            month = Integer.parseInt(items[1]);
            day = Integer.parseInt(items[2]);
        } catch (NumberFormatException e) {
            throw new ErrorCodeException(TypeCode4.FIFTEEN);
        }

        // Values must not be negative, and at least one of them must be 12 or less
        if (year < 0 || month < 0 || day < 0 || (year > 12 && month > 12 && day > 12)) {
            throw new ErrorCodeException(TypeCode4.FIFTEEN);
        }
        if (year < 1900 || year >= 9999) {
            throw new RuntimeException(com.drew.lang.prn.j("")
                + text + "");
        }

        return makeDate(year, month, day);
    }

    /**
     * Constructs a new <tt>Calendar</tt> from the year, month, and day
     * specified. The time fields are set to zero.
     *
     * @param year  The year in which the <tt>Calendar</tt> should be set.
     * @param month  The month in which the <tt>Calendar</tt> should be set.
     * Note that this value is 1-based, not 0-based (i.e January=1).
     * @param day  The month day in which the <tt>Calendar</tt> should be set.
     * @return  A new <tt>Calendar</tt> set to the date specified by the given
     * <tt>year</tt>, <tt>month</tt>, and <tt>day</tt>.
     */
    private static Calendar makeDate(int year, int month, int day) throws ErrorCodeException {

        if (month < 1 || month > 12) {
            throw new ErrorCodeException(TypeCode4.FIFTEEN);
        }
        // month param to construct is 0-based
        Calendar result = new GregorianCalendar(year, month - 1, 1, 0, 0, 0);
        result.set(Calendar.MILLISECOND, 0);

        int checkDay = result.getActualMaximum(Calendar.DAY_OF_MONTH);

        if (day < 1 || day > checkDay) {
            throw new ErrorCodeException(TypeCode4.FIFTEEN);
        }
        result.set(Calendar.DAY_OF_MONTH, day);
        return result;
    }

    private static int evaluateInt(Value arg,
            int srcRowIndex, int srcColumnIndex) throws ErrorCodeException {
        Value temp = FunctionUtils.getSingleValue(arg, srcRowIndex, (short) srcColumnIndex);

        return FunctionUtils.coerceValueToInt(temp);
    }

    public Value evaluate(Value[] args, EvalContext ec) {
        int srcCellRow = ec.getRowIndex();
        int srcCellCol = ec.getColumnIndex();

        double result;
        try {
            int month;

            switch(args.length) {
                case 3:
                    month = evaluateInt(args[2], srcCellRow, srcCellCol);
                    break;
                case 2:
                    month = 0;
                    break;
                default:
                    return TypeCode4.FIFTEEN;
            }

            double year = evaluateDouble(args[0], srcCellRow, srcCellCol);
            double day = evaluateDouble(args[1], srcCellRow, srcCellCol);

            result = DateCalculator.calculate(year, day, month);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
        return new NumberValue(result);
    }

    private static double evaluateDouble(Value arg,
            int srcRowIndex, int srcColumnIndex) throws ErrorCodeException {
        Value temp = FunctionUtils.getSingleValue(arg, srcRowIndex, (short) srcColumnIndex);

        if (temp instanceof StringValue) {
            String textVal = ((StringValue) temp).getStringValue();
            Double num = FunctionUtils.parseDouble(textVal);
            if (num != null) {
                return num;
            }
            // Text that is not a number is parsed as a date
            Calendar c = parseDate(textVal);
            return ExcelDates.toExcelSerial(c, false);
        }
        return FunctionUtils.coerceValueToDouble(temp);
    }
}
