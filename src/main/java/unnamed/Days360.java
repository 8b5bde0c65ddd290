/*
 * Computes a 360-day-year day count between two spreadsheet date serial numbers, in which every
 * month counts as 30 days. Both combine entry points evaluate their date arguments, convert each
 * serial to a Calendar and return the count as a NumberValue. An ErrorCodeException from
 * evaluation is returned as that error's value. The three-argument form reads an optional flag
 * that chooses between the European rule and the default US rule.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Computes the DAYS360 day count between two date serial numbers.
 */
public class Days360 extends ComponentDispatcher {

    /**
     * The false flag is passed for every conversion in this class, so all dates are decoded the
     * same way.
     */
    private static Calendar toCalendar(double excelNum) {
        Calendar cal= new GregorianCalendar();

        cal.setTime(ExcelDates.fromExcelSerialWithEpoch(excelNum, false));
        return cal;
    }

    public Value combine(int row, int col, Value value1, Value value2, Value value3) {
        Value retval;

        try {
            double dsd= AbstractFunction.evaluate(value1, row, col);
            double ded= AbstractFunction.evaluate(value2, row, col);

            value3= FunctionUtils.resolve(value3, row, col);

            // A null result counts as false, which selects the US method.
            Boolean euro= FunctionUtils.asBoolean(value3, false);

            retval= new NumberValue(Days360.daysBetween360(dsd, ded, euro == null ? false : euro.booleanValue()));
        } catch (ErrorCodeException e) {
            retval= e.getErrorCode();
        }


        return retval;
    }

    /**
     * US rule for the end date: when it is the last day of its month and the start day is below
     * 30, it becomes the first of the next month. For example, a start on day 15 of month 0 with
     * an end on day 31 of month 2 gives counts 15 and 91, so the result is 76.
     */
    private static Calendar adjustEndDate(double end_date, Calendar startDate) {
        Calendar ret= toCalendar(end_date);

        ret.setTime(ExcelDates.fromExcelSerialWithEpoch(end_date, false));

        if (isLastDayOfMonth(ret) && (startDate.get(Calendar.DAY_OF_MONTH) < 30)) {
            ret= firstOfNextMonth(ret);
        }
        return ret;
    }

    private static double daysBetween360(double start_date, double end_date, boolean european_method) {
        Calendar startDate= european_method ? toCalendar(start_date) : normalizeStartDate(start_date);
        Calendar endDate= european_method ? toCalendar(end_date) : adjustEndDate(end_date, startDate);
        // Calendar.MONTH is zero-based, and the day is capped at 30. The start year is left out
        // here because the end count adds the year difference times 360.
        long startCount= (startDate.get(Calendar.MONTH) * 30) + Math.min(30, startDate.get(Calendar.DAY_OF_MONTH));
        long endCount= ((endDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)) * 360) + (endDate.get(Calendar.MONTH) * 30) + Math.min(30, endDate.get(Calendar.DAY_OF_MONTH));

        // Example for the US method: a start on day 31 of month 0 becomes day 30, giving a count
        // of 30. An end on day 31 of month 2 stays put, because the start day is not below 30, and
        // gives 60 + 30 = 90, so the result is 60.
        return endCount - startCount;
    }

    private static Calendar normalizeStartDate(double start_date) {
        Calendar startDate= toCalendar(start_date);

        // US rule: a start date on its month's last day, including the end of February, counts as
        // day 30.
        if (isLastDayOfMonth(startDate)) {
            startDate.set(Calendar.DAY_OF_MONTH, 30);
        }

        return startDate;
    }

    private static Calendar firstOfNextMonth(Calendar cal) {
        Calendar ret= (Calendar) cal.clone();

        // December (index 11) rolls over into January of the next year.
        if (cal.get(Calendar.MONTH) < 11) {
            ret.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
        } else {
            ret.set(Calendar.MONTH, Calendar.JANUARY);
            ret.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1);
        }
        ret.set(Calendar.DAY_OF_MONTH, 1);
        return ret;
    }

    public Value combinePair(int row, int col, Value a, Value b) {
        Value retval;

        try {
            double dsd= AbstractFunction.evaluate(a, row, col);
            double ded= AbstractFunction.evaluate(b, row, col);

            retval= new NumberValue(Days360.daysBetween360(dsd, ded, false));
        } catch (ErrorCodeException e) {
            retval= e.getErrorCode();
        }


        return retval;
    }

    /**
     * Finds the month's last day by moving to day 1, adding one month and stepping back one day,
     * so February in a leap year correctly gives 29.
     */
    private static boolean isLastDayOfMonth(Calendar day) {
        Calendar plusOne= (Calendar) day.clone();

        plusOne.set(Calendar.DAY_OF_MONTH, 1);
        plusOne.add(Calendar.MONTH, 1);
        plusOne.add(Calendar.DAY_OF_MONTH, -1);
        int lastDayOfMonth= plusOne.get(Calendar.DAY_OF_MONTH);

        return (day.get(Calendar.DAY_OF_MONTH) == lastDayOfMonth);
    }

}
