package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Helper class to format dates and times with a shared formatter.
 */
public class DateFormatting {
    
    public static final TimeZone fixedZone = TimeZone.getTimeZone(StreamHeader.decodeString(""));
    public static final SimpleDateFormat formatter = new SimpleDateFormat(InverseColorMapIndexColorModel.j(""));

    /**
     * returns a formatted string for the time passed.
     * 
     * @param timeInMillis
     *            the time in millis since the epoch (i.e., a date/time object)
     *            to use in the the conversion.
     * @return the formatted date tring using the default timezone for the
     *         system.
     */
    public static final String formatMillis(final long timeInMillis) {
        return formatWithZone(new Date(timeInMillis), null);
    }

    /**
     * returns a formatted string for the date passed.
     * 
     * @param dateToFormat
     *            the date object to use in the the conversion.
     * @return the formatted date tring using the default timezone for the
     *         system.
     */
    public static final String formatDate(final Date dateToFormat) {
        return formatWithZone(dateToFormat, null);
    }

    /**
     * returns a formatted string for the date passed in the passed in timezone.
     * 
     * @param timeZoneIDToUse
     *            the string timezone id to use for formatting.
     * @param dateToFormat
     *            the date object to use in the the conversion.
     * @return the formatted date tring using the given timezone.
     */
    public static final String formatInZone(final String timeZoneIDToUse, final Date dateToFormat) {
        return formatWithZone(dateToFormat, TimeZone.getTimeZone(timeZoneIDToUse));
    }

    /**
     * returns a formatted string for the time passed in the fixed zone.
     * 
     * @param timeInMillis
     *            the time in millis since the epoch (i.e., a date/time object)
     *            to use in the the conversion.
     * @return the formatted date tring using the fixed timezone.
     */
    public static final String formatMillisFixedZone(final long timeInMillis) {
        return formatWithZone(new Date(timeInMillis), fixedZone);
    }

    /**
     * returns a formatted string for the current date and time. timezone will
     * be default time zone
     * 
     * @return the formatted date string using the default timezone for the
     *         system.
     */
    public static final String formatNow() {
        return formatWithZone(new Date(), null);
    }

    /**
     * returns a formatted string for the date passed in the fixed zone.
     * 
     * @param dateToFormat
     *            the date object to use in the the conversion.
     * @return the formatted date string using the fixed timezone.
     */
    public static final String formatDateFixedZone(final Date dateToFormat) {
        return formatWithZone(dateToFormat, fixedZone);
    }

    /**
     * returns a formatted string for the date/timezone passed.
     * 
     * @param dateToFormat
     *            the date object to use in the the conversion.
     * @param theZone
     *            the zone to use in the converstion or null for default.
     * @return the formatted date tring using the given timezone for the system.
     */
    public static final String formatWithZone(final Date dateToFormat, TimeZone theZone) {
        if (theZone == null) {
            theZone = TimeZone.getDefault();
        }
        formatter.setTimeZone(theZone);
        return formatter.format(dateToFormat);
    }

    /**
     * returns a formatted string for the current date and time in the fixed zone.
     */
    public static final String formatNowFixedZone() {
        return formatWithZone(new Date(), fixedZone);
    }

}
