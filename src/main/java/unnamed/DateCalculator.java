/*
 * Computes the year fraction between two spreadsheet serial dates, choosing the day count by
 * basis. calculate rejects a bad basis, drops the time of day, orders the two days and dispatches.
 * The 30/360 and actual/actual paths first turn the serials into GregorianCalendar dates through
 * the ExcelDates helper. Actual/360 and actual/365 just divide the day difference.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The fraction of a year between two dates, counted by one of five day counts: 0 US 30/360,
 * 1 actual/actual, 2 actual/360, 3 actual/365, 4 European 30/360.
 */
public final class DateCalculator {

    private DateCalculator() {
    }

    public static double calculate(double startSerial, double endSerial, int basis) throws ErrorCodeException {
        // A basis outside 0..4 fails before any date conversion is done.
        if (basis < 0 || basis > 4) {
            throw new ErrorCodeException(TypeCode4.THIRTY_SIX);
        }
        // Flooring drops the time of day: 100.75 and 101.2 become days 100 and 101, giving a
        // one-day span.
        int start = (int) Math.floor(startSerial);
        int end = (int) Math.floor(endSerial);
        // Equal days return 0 before any swap or calendar work.
        if (start == end) {
            return 0;
        }
        // The result is never negative. Reversed arguments are swapped, so calculate(400, 35, b)
        // equals calculate(35, 400, b).
        if (start > end) {
            int swap = start;
            start = end;
            end = swap;
        }
        switch (basis) {
            case 0:
                return thirty360(toCalendar(start), toCalendar(end), true);
            case 1:
                return actualActual(start, end);
            case 2:
                return (end - start) / 360.0;
            case 3:
                return (end - start) / 365.0;
            default:
                return thirty360(toCalendar(start), toCalendar(end), false);
        }
    }

    private static Calendar toCalendar(int serial) {
        // Each call builds a fresh calendar in the default time zone and locale.
        Calendar c = new GregorianCalendar();
        c.setTime(ExcelDates.fromExcelSerialWithEpoch(serial, false));
        return c;
    }

    private static boolean isLastDayOfFebruary(Calendar c) {
        return c.get(Calendar.MONTH) == Calendar.FEBRUARY
                && c.get(Calendar.DAY_OF_MONTH) == c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static double thirty360(Calendar start, Calendar end, boolean us) {
        int d1 = start.get(Calendar.DAY_OF_MONTH);
        int d2 = end.get(Calendar.DAY_OF_MONTH);
        // The US rule's order matters: the February test may set d1 to 30 before the d2 == 31 test
        // reads d1. For example, 28 Feb 2021 to 31 Mar 2021: d1 becomes 30, then d2 becomes 30.
        // That gives 1*30 + 0 = 30 days, or 30/360.
        if (us) {
            if (isLastDayOfFebruary(start)) {
                if (isLastDayOfFebruary(end)) {
                    d2 = 30;
                }
                d1 = 30;
            }
            if (d2 == 31 && d1 >= 30) {
                d2 = 30;
            }
            if (d1 == 31) {
                d1 = 30;
            }
        } else {
            // The European rule caps each day at 30. For example, 31 Jan to 1 Mar gives d1 = 30
            // and d2 = 1, so 2*30 + (1 - 30) = 31 days.
            d1 = Math.min(d1, 30);
            d2 = Math.min(d2, 30);
        }
        int days = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 360
                + (end.get(Calendar.MONTH) - start.get(Calendar.MONTH)) * 30 + (d2 - d1);
        return days / 360.0;
    }

    private static boolean isLeapYear(int year) {
        return new GregorianCalendar().isLeapYear(year);
    }

    private static double actualActual(int startSerial, int endSerial) {
        Calendar start = toCalendar(startSerial);
        Calendar end = toCalendar(endSerial);
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        double days = endSerial - startSerial;
        // Over a year, the divisor is the mean length of every calendar year touched, inclusive.
        // For example, June 2019 to March 2021 averages 365, 366 and 365, giving 365.33.
        if (isGreaterThanOneYear(start, end)) {
            double yearDays = 0;
            for (int y = startYear; y <= endYear; y++) {
                yearDays += isLeapYear(y) ? 366 : 365;
            }
            return days / (yearDays / (endYear - startYear + 1));
        }
        // Within a year, the divisor is 366 when countsFebruary29 says a leap day is counted, else
        // 365.
        return days / (countsFebruary29(start, end) ? 366.0 : 365.0);
    }

    private static boolean isGreaterThanOneYear(Calendar start, Calendar end) {
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        // An end on the exact anniversary, same month and day a year later, is not greater than
        // one year. One day later is.
        if (startYear == endYear) {
            return false;
        }
        if (startYear + 1 != endYear) {
            return true;
        }
        int startMonth = start.get(Calendar.MONTH);
        int endMonth = end.get(Calendar.MONTH);
        if (startMonth != endMonth) {
            return startMonth < endMonth;
        }
        return start.get(Calendar.DAY_OF_MONTH) < end.get(Calendar.DAY_OF_MONTH);
    }

    private static boolean countsFebruary29(Calendar start, Calendar end) {
        // When the start year is a leap year, any same-year span counts. A span into the next year
        // counts only if it starts in January or February.
        if (isLeapYear(start.get(Calendar.YEAR))) {
            if (start.get(Calendar.YEAR) == end.get(Calendar.YEAR)) {
                return true;
            }
            return start.get(Calendar.MONTH) <= Calendar.FEBRUARY;
        }
        // When only the end year is a leap year, the span counts once the end is on or after 29
        // February.
        if (isLeapYear(end.get(Calendar.YEAR))) {
            int month = end.get(Calendar.MONTH);
            if (month == Calendar.JANUARY) {
                return false;
            }
            if (month == Calendar.FEBRUARY) {
                return end.get(Calendar.DAY_OF_MONTH) == 29;
            }
            return true;
        }
        return false;
    }
}
