/*
 * Renders numbers or dates through a SimpleDateFormat built once from the translated pattern, then
 * rewrites two fields by hand. Numbers count milliseconds from a 1904 epoch in the default time
 * zone. The millisecond field becomes a fraction formatted with the pattern field, and the AM/PM
 * field becomes one letter governed by three flags. The static setters change the given instance
 * and return the value they set, and appendSecondary uses the shared instance rather than the
 * receiver.
 */
package unnamed;

import java.text.AttributedCharacterIterator;
import java.text.CharacterIterator;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;

/**
 * Formats dates, or numbers taken as milliseconds after 1 January 1904, with
 * configurable AM/PM output and fractional seconds.
 */
public class MacDateFormat extends AbstractFormatter {
    private boolean upperCase;
    private boolean showAmPm;
    private boolean ampmSuffix;
    private String pattern;
    private final DateFormat dateFormat;

    private static final Date EPOCH_DATE;
    /**
     * Created during class initialization, before the static block sets EPOCH_DATE and
     * EPOCH_MILLIS, so the constructor must never read them.
     */
    private static final AbstractFormatter INSTANCE = new MacDateFormat(ParticleFilter.decode(""));
    private static final long EPOCH_MILLIS;

    static {
        Calendar cal = Calendar.getInstance();
        // Month 0 is January, so the epoch is local midnight on 1 January 1904.
        cal.set(1904, 0, 1, 0, 0, 0);
        EPOCH_DATE = cal.getTime();
        EPOCH_MILLIS = cal.getTimeInMillis();
    }

    /**
     * Constructs a MacDateFormat for a given pattern.
     */
    public MacDateFormat(String pattern) {
        super(pattern);

        DatePatternTranslator datePatternTranslator = new DatePatternTranslator(this, null);
        StringBuffer sb = PatternExpander.expand(pattern, FormatOptions.DEFAULT, datePatternTranslator);
        // The expanded buffer passes through maskHours before the SimpleDateFormat is built from
        // it.
        datePatternTranslator.maskHours(sb);
        this.dateFormat = new SimpleDateFormat(sb.toString());

    }

    /**
     * Returns whether to append m to the AM/PM letter.
     */
    public static boolean isAmPmSuffix(MacDateFormat format) {
        return format.ampmSuffix;
    }

    /**
     * Sets whether to display AM/PM information.
     */
    public static boolean setShowAmPm(MacDateFormat format, boolean showAmPm) {
        format.showAmPm = showAmPm;
        return showAmPm;
    }

    public static String setPattern(MacDateFormat format, String pattern) {
        format.pattern = pattern;
        return pattern;
    }

    /**
     * Sets whether to append m to the AM/PM letter.
     */
    public static boolean setAmPmSuffix(MacDateFormat format, boolean ampmSuffix) {
        format.ampmSuffix = ampmSuffix;
        return ampmSuffix;
    }

    /**
     * Returns whether to display AM/PM information.
     */
    public static boolean isShowAmPm(MacDateFormat format) {
        return format.showAmPm;
    }

    /**
     * Sets whether to convert AM/PM to upper case (otherwise converts to lower case).
     */
    public static boolean setUpperCase(MacDateFormat format, boolean upperCase) {
        format.upperCase = upperCase;
        return upperCase;
    }

    @Override
    public void appendPrimary(StringBuffer buff, Object value) {
        // Null counts as 0 and maps to the epoch itself. A number n adds n milliseconds, so
        // 86400000 gives one day after the epoch.
        if (value == null) value = 0.0;
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (number == 0) {
                value = EPOCH_DATE;
            } else {
                value = new Date((long) (EPOCH_MILLIS + number));
            }
        }
        AttributedCharacterIterator it = dateFormat.formatToCharacterIterator(value);
        boolean isMillis = false, isAmPm = false;
        it.first();
        // Characters outside the millisecond and AM/PM fields are copied. Each of those two fields
        // is written once, on its first character, and its other characters are dropped.
        for (char c = it.first(); c != CharacterIterator.DONE; c = it.next()) {
            if (it.getAttribute(DateFormat.Field.MILLISECOND) != null) {
                if (!isMillis) {
                    Date date = (Date) value;
                    int start = buff.length();
                    Formatter f = new Formatter(buff);
                    // The pattern must already be set through setPattern, since it is the format
                    // string. With pattern %.3f and 250 ms, 0.250 is written and deleting two
                    // characters leaves 250.
                    f.format(US_LOCALE, pattern, (date.getTime() % 1000) / 1000.0);
                    buff.delete(start, start + 2);
                    isMillis = true;
                }
            } else if (it.getAttribute(DateFormat.Field.AM_PM) != null) {
                if (!isAmPm) {
                    if (showAmPm) {
                        if (upperCase) {
                            // Only the first letter of the AM/PM text is kept, such as P from PM,
                            // followed by M or m when ampmSuffix is set.
                            buff.append(Character.toUpperCase(c));
                            if (ampmSuffix)
                                buff.append('M');
                        } else {
                            buff.append(Character.toLowerCase(c));
                            if (ampmSuffix)
                                buff.append('m');
                        }
                    }
                    isAmPm = true;
                }
            } else {
                buff.append(c);
            }
        }
    }

    @Override
    public void appendSecondary(StringBuffer buff, Object value) {
        INSTANCE.appendPrimary(buff, value);
    }

}
