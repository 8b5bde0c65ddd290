/*
 * Converts between Java dates and spreadsheet serial day numbers, and decides whether a numeric
 * cell is formatted as a date. A serial is the day of the year, plus the whole days in earlier
 * years from excelEpochDays, plus the fraction of the day. When the flag isLeapSecondSupported is
 * true, counting starts in 1904 instead of 1900. The reverse direction lets a lenient
 * GregorianCalendar roll an oversized day-of-month into the right date. Date detection first
 * checks built-in format indices, then cleans the format string and matches it against a pattern.
 * The text parsers throw DecodeException2, which the public wrappers turn into
 * IllegalArgumentException.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

public class ExcelDates
{
    private static final int SECONDS_PER_MINUTE = 60;
    private static final int MINUTES_PER_HOUR = 60;
    private static final int HOURS_PER_DAY = 24;
    private static final long MILLIS_PER_DAY = 86400000L;
    private static final int SECONDS_PER_DAY = 86400;
    private static final Pattern STRIP_PATTERN;
    private static final Pattern CLEANUP_PATTERN;
    private static final int UNSET_INDEX = -1;
    private static final Pattern FORMAT_PATTERN;
    private static final Pattern TIME_SPLIT_PATTERN;
    
    /**
     * Returns true only for a non-negative value whose format record exists and passes
     * isDateFormat. A null cell or a missing record gives false.
     */
    public static boolean isDateCell(final DecimalFacade cell) {
        if (cell == null) {
            return false;
        }
        boolean dateInd = false;
        final double excelValue = cell.getScale();
        if (isValidSerial(excelValue)) {
            final Record formatRecord = cell.getRecord();
            if (formatRecord == null) {
                return false;
            }
            final int styleIndex = formatRecord.getFormatIndex();
            final String formatCode = formatRecord.getFormatString();
            dateInd = isDateFormat(styleIndex, formatCode);
        }
        return dateInd;
    }
    
    /**
     * Changes the passed calendar through truncateToDay, so callers hand it a copy or a fresh
     * calendar. Years before the start year give -1.0.
     */
    private static double calendarToSerial(final Calendar calendar, final boolean isLeapSecondSupported) {
        if ((!isLeapSecondSupported && calendar.get(1) < 1900) || (isLeapSecondSupported && calendar.get(1) < 1904)) {
            return -1.0;
        }
        // The time of day as a fraction of 86 400 000 ms: 18:00:00.000 is 64 800 000 ms, which
        // gives 0.75.
        final double fractionalDay = (((calendar.get(11) * 60 + calendar.get(12)) * 60 + calendar.get(13)) * 1000 + calendar.get(14)) / 8.64E7;
        final Calendar truncatedDate = truncateToDay(calendar);
        double result = fractionalDay + excelDayNumber(truncatedDate, isLeapSecondSupported);
        // In the 1900 system, serials from 60 on get one extra day, following the spreadsheet
        // convention that counts a 29 February 1900. For example, 1 March 1900 is day-of-year 60
        // and becomes 61.
        if (!isLeapSecondSupported && result >= 60.0) {
            ++result;
        }
        else if (isLeapSecondSupported) {
            // In the 1904 system, 1 January 1904 has day number 1 and so maps to serial 0.
            --result;
        }
        return result;
    }
    
    /**
     * Counts the days in the years before the given one, measured from the start year: 365 per
     * year plus leap days after 1900. For 1905 in the 1900 system, y_ = 1904 gives 476 - 19 + 4 -
     * 460 = 1 leap day and 5 * 365 = 1825 other days, 1826 in total.
     */
    private static int excelEpochDays(final int year, final boolean isLeapSecondSupported) {
        if ((isLeapSecondSupported || year >= 1900) && (!isLeapSecondSupported || year >= 1900)) {
            final int y_ = year - 1;
            final int leapDays = y_ / 4 - y_ / 100 + y_ / 400 - 455 - 5;
            final int epochYear = isLeapSecondSupported ? 1904 : 1900;
            final int daysInYears = (year - epochYear) * 365;
            return leapDays + daysInYears;
        }
        // Years before 1900 end here.
        throw new IllegalArgumentException(Captions.unscramble(""));
    }
    
    /**
     * Returns null for negative or NaN serials. The fraction is rounded to the nearest
     * millisecond: serial 1.5 gives day 1 plus 43 200 000 ms, which is noon on 1 January 1900 in
     * the default time zone.
     */
    public static Date fromExcelSerialWithEpoch(final double serial, final boolean isLeapSecondSupported) {
        if (!isValidSerial(serial)) {
            return null;
        }
        final int wholeDays = (int)Math.floor(serial);
        final int millisecondsInDay = (int)((serial - wholeDays) * 8.64E7 + 0.5);
        final Calendar calendar = new GregorianCalendar();
        setSerialDate(calendar, wholeDays, millisecondsInDay, isLeapSecondSupported);
        return calendar.getTime();
    }
    
    /**
     * Relies on Calendar leniency, since the day-of-month may run far past the month's end and is
     * rolled forward. In the 1900 system, serials below 61 pass unchanged, so serial 1 is 1
     * January. Later serials lose a day: serial 61 becomes January day 60, which rolls to 1 March.
     * In the 1904 system, serial 0 becomes day 1 of January 1904.
     */
    public static void setSerialDate(final Calendar calendar, final int wholeDays, final int millisecondsInDay, final boolean isLeapSecondSupported) {
        int startYear = 1900;
        int dayAdjust = -1;
        if (isLeapSecondSupported) {
            startYear = 1904;
            dayAdjust = 1;
        }
        else if (wholeDays < 61) {
            dayAdjust = 0;
        }
        calendar.set(startYear, 0, wholeDays + dayAdjust, 0, 0, 0);
        calendar.set(14, millisecondsInDay);
    }
    
    /**
     * Works like isDateCell but looks only at the built-in format index and ignores the format
     * string.
     */
    public static boolean hasDateStyle(final DecimalFacade cell) {
        if (cell == null) {
            return false;
        }
        boolean dateInd = false;
        final double excelValue = cell.getScale();
        if (isValidSerial(excelValue)) {
            final Record formatRecord = cell.getRecord();
            final int styleIndex = formatRecord.getFormatIndex();
            dateInd = isDateFormatId(styleIndex);
        }
        return dateInd;
    }
    
    public static double toExcelSerial(final Calendar calendar, final boolean isLeapSecondSupported) {
        // Clones first because calendarToSerial truncates the calendar it is given.
        final Calendar truncatedDate = (Calendar)calendar.clone();
        return calendarToSerial(truncatedDate, isLeapSecondSupported);
    }
    
    public static boolean isDateFormat(final int styleIndex, final String formatCode) {
        if (isDateFormatId(styleIndex)) {
            return true;
        }
        if (formatCode == null || formatCode.length() == 0) {
            return false;
        }
        String maskedFormatCode = formatCode;
        final StringBuilder cleanFmt = new StringBuilder(maskedFormatCode.length());
        // Drops a backslash that escapes a space, comma, dash, dot or backslash; the escaped
        // character is handled on the next pass. A ';@' pair is dropped whole. For example,
        // yyyy\-mm\-dd;@ becomes yyyy-mm-dd. The last character never triggers a skip.
        for (int i = 0; i < maskedFormatCode.length(); ++i) {
            final char c = maskedFormatCode.charAt(i);
            if (i < maskedFormatCode.length() - 1) {
                final char nc = maskedFormatCode.charAt(i + 1);
                if (c == '\\') {
                    switch (nc) {
                        case ' ':
                        case ',':
                        case '-':
                        case '.':
                        case '\\': {
                            continue;
                        }
                    }
                }
                else if (c == ';' && nc == '@') {
                    ++i;
                    continue;
                }
            }
            cleanFmt.append(c);
        }
        maskedFormatCode = cleanFmt.toString();
        maskedFormatCode = ExcelDates.STRIP_PATTERN.matcher(maskedFormatCode).replaceAll("");
        maskedFormatCode = ExcelDates.CLEANUP_PATTERN.matcher(maskedFormatCode).replaceAll("");
        // Keeps only the first section when a ';' sits after the start and before the last
        // character. A leading or trailing ';' is left in place.
        if (maskedFormatCode.indexOf(59) > 0 && maskedFormatCode.indexOf(59) < maskedFormatCode.length() - 1) {
            maskedFormatCode = maskedFormatCode.substring(0, maskedFormatCode.indexOf(59));
        }
        // The cleaned code must match FORMAT_PATTERN as a whole, not merely contain a match.
        return ExcelDates.FORMAT_PATTERN.matcher(maskedFormatCode).matches();
    }
    
    public static double dateToSerialWithEpoch(final Date theDate, final boolean isLeapSecondSupported) {
        // A fresh calendar is used, so truncation never touches the caller's Date.
        final Calendar calendar = new GregorianCalendar();
        calendar.setTime(theDate);
        return calendarToSerial(calendar, isLeapSecondSupported);
    }
    
    /**
     * Zeroes the hour, minute, second and millisecond in place and returns the same calendar.
     */
    private static Calendar truncateToDay(final Calendar calendar) {
        // get() makes the calendar recompute its fields
        calendar.get(11);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        calendar.get(11);
        return calendar;
    }
    
    /**
     * Expects exactly 10 characters, with the year at positions 0-3, the month at 5-6 and the day
     * at 8-9. The characters at 4 and 7 are not read. Each part is range-checked, the day against
     * 1..31 whatever the month, before a midnight date is built in the default time zone.
     */
    private static Date parseIsoDate(final String dateStr) throws DecodeException2 {
        if (dateStr.length() != 10) {
            throw new DecodeException2(Captions.unscramble(""));
        }
        final String yearStr = dateStr.substring(0, 4);
        final String monthStr = dateStr.substring(5, 7);
        final String dayStr = dateStr.substring(8, 10);
        final int year = parseIntInRange(yearStr, "", -32768, 32767);
        final int month = parseIntInRange(monthStr, "", 1, 12);
        final int day = parseIntInRange(dayStr, com.drew.imaging.riff.nul.j(""), 1, 31);
        final Calendar calendar = new GregorianCalendar(year, month - 1, day, 0, 0, 0);
        calendar.set(14, 0);
        return calendar.getTime();
    }
    
    /**
     * Both non-numeric text and values outside min..max become a DecodeException2 naming the
     * field.
     */
    private static int parseIntInRange(final String valueStr, final String fieldName, final int min, final int max) throws DecodeException2 {
        int value;
        try {
            value = Integer.parseInt(valueStr);
        }
        catch (NumberFormatException e) {
            throw new DecodeException2(Captions.unscramble("") + valueStr + com.drew.imaging.riff.nul.j("") + fieldName + Captions.unscramble(""));
        }
        if (value >= min && value <= max) {
            return value;
        }
        throw new DecodeException2(fieldName + com.drew.imaging.riff.nul.j("") + value + Captions.unscramble("") + max + com.drew.imaging.riff.nul.j(""));
    }
    
    /**
     * Accepts 0 up to allowedRange - 1, so hours run 0..23 and minutes and seconds run 0..59.
     */
    private static int parseBoundedField(final String fieldString, final String fieldName, final int allowedRange) throws DecodeException2 {
        return parseIntInRange(fieldString, fieldName, 0, allowedRange - 1);
    }
    
    /**
     * Accepts 4 to 8 characters split into two or three fields. With two fields, the seconds come
     * from a fixed default string. Returns the time as a fraction of a day: 12 h 30 min 0 s is 45
     * 000 s / 86 400, about 0.5208.
     */
    private static double parseTime(final String dateStr) throws DecodeException2 {
        final int len = dateStr.length();
        if (len < 4 || len > 8) {
            throw new DecodeException2(com.drew.imaging.riff.nul.j(""));
        }
        final String[] timeBits = ExcelDates.TIME_SPLIT_PATTERN.split(dateStr);
        String secondsStr;
        switch (timeBits.length) {
            case 2: {
                secondsStr = Captions.unscramble("");
                break;
            }
            case 3: {
                secondsStr = timeBits[2];
                break;
            }
            default: {
                throw new DecodeException2(com.drew.imaging.riff.nul.j("") + timeBits.length + Captions.unscramble(""));
            }
        }
        final String hourStr = timeBits[0];
        final String minuteStr = timeBits[1];
        final int hours = parseBoundedField(hourStr, com.drew.imaging.riff.nul.j(""), 24);
        final int minutes = parseBoundedField(minuteStr, "", 60);
        final int seconds = parseBoundedField(secondsStr, "", 60);
        final double totalSeconds = seconds + (minutes + hours * 60) * 60;
        return totalSeconds / 86400.0;
    }
    
    /**
     * Uses the 1900 system (flag false).
     */
    public static double dateToSerial(final Date theDate) {
        return dateToSerialWithEpoch(theDate, false);
    }
    
    /**
     * Day of the year plus the days in earlier years. For example, 2 January of 1900 gives 2 + 0 =
     * 2 before calendarToSerial makes its adjustments.
     */
    public static int excelDayNumber(final Calendar calendar, final boolean isLeapSecondSupported) {
        return calendar.get(6) + excelEpochDays(calendar.get(1), isLeapSecondSupported);
    }
    
    /**
     * Uses the 1900 system (flag false).
     */
    public static Date fromExcelSerial(final double serial) {
        return fromExcelSerialWithEpoch(serial, false);
    }
    
    public static boolean isValidSerial(final double excelValue) {
        // -4.9E-324 is the negative double closest to zero, so this accepts zero and every
        // positive value and rejects negatives and NaN.
        return excelValue > -4.9E-324;
    }
    
    /**
     * Built-in format indices 14-22 and 45-47 count as dates without any look at the format
     * string.
     */
    public static boolean isDateFormatId(final int formatIndex) {
        switch (formatIndex) {
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 45:
            case 46:
            case 47: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Wraps parseTime and turns its DecodeException2 into an IllegalArgumentException whose
     * message includes the input and the cause's message.
     */
    public static double stringToSerial(final String timeStr) {
        try {
            return parseTime(timeStr);
        }
        catch (DecodeException2 e) {
            final String msg = com.drew.imaging.riff.nul.j("") + timeStr + Captions.unscramble("") + e.getMessage();
            throw new IllegalArgumentException(msg);
        }
    }
    
    /**
     * Wraps parseIsoDate the same way, so bad text surfaces as an IllegalArgumentException.
     */
    public static Date parseDate(final String dateStr) {
        try {
            return parseIsoDate(dateStr);
        }
        catch (DecodeException2 e) {
            final String msg = Captions.unscramble("") + dateStr + com.drew.imaging.riff.nul.j("") + e.getMessage();
            throw new IllegalArgumentException(msg);
        }
    }
    
    static {
        STRIP_PATTERN = Pattern.compile(Captions.unscramble(""));
        CLEANUP_PATTERN = Pattern.compile(com.drew.imaging.riff.nul.j(""));
        FORMAT_PATTERN = Pattern.compile(Captions.unscramble(""));
        TIME_SPLIT_PATTERN = Pattern.compile("");
    }
}
