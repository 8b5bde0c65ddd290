package unnamed;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Formats an elapsed time, given in days, by a pattern of hours, minutes, seconds and fractions
 * of a second; the unit in brackets takes the whole elapsed time.
 */
public class MatchContext extends AbstractFormatter {

    private static final Pattern ESCAPE = Pattern.compile("%");

    private final List<TimeField> fields = new ArrayList<TimeField>();

    private TimeField optionalField;

    private final String printfFormat;

    public MatchContext(String pattern) {
        super(pattern);
        StringBuffer desc = PatternExpander.expand(pattern, FormatOptions.ELAPSED, new ReplacementAppender(this, null));
        for (int i = fields.size() - 1; i >= 0; i--) {
            TimeField f = fields.get(i);
            desc.replace(f.start, f.start + f.length, "%0" + f.length + "d");
        }
        if (optionalField == null && !fields.isEmpty()) {
            optionalField = fields.get(0);
        }
        printfFormat = desc.toString();
    }

    public static TimeField addField(MatchContext context, char type, int start, int length) {
        TimeField f = new TimeField(type, start, length);
        context.fields.add(f);
        return f;
    }

    public static TimeField getOptionalField(MatchContext context) {
        return context.optionalField;
    }

    public static TimeField setOptionalField(MatchContext context, TimeField field) {
        context.optionalField = field;
        return field;
    }

    /** The characters that the printf format built from a pattern must escape. */
    public static Pattern getEscapePattern() {
        return ESCAPE;
    }

    @Override
    public void appendPrimary(StringBuffer buf, Object value) {
        double seconds = ((Number) value).doubleValue() * 86400.0;
        Object[] parts = new Object[fields.size()];
        for (int i = 0; i < parts.length; i++) {
            TimeField f = fields.get(i);
            double units = seconds / f.scale;
            if (f.type == '0') {
                units = Math.round((seconds - Math.floor(seconds)) * f.scale);
            } else if (f != optionalField) {
                units = units % f.modulus;
            }
            parts[i] = Long.valueOf((long) units);
        }
        new Formatter(buf).format(US_LOCALE, printfFormat, parts);
    }

    @Override
    public void appendSecondary(StringBuffer buf, Object value) {
        appendPrimary(buf, value);
    }

    /** One unit of the pattern: its letter, where it stands in the pattern's text, its width. */
    public static final class TimeField {
        final char type;
        final int start;
        final int length;
        final double scale;
        final double modulus;

        TimeField(char type, int start, int length) {
            this.type = type;
            this.start = start;
            this.length = length;
            switch (type) {
            case 'h':
                scale = 3600;
                modulus = 24;
                break;
            case 'm':
                scale = 60;
                modulus = 60;
                break;
            case 's':
                scale = 1;
                modulus = 60;
                break;
            default:
                // fractions of a second: scale is the number of fraction units per second
                scale = Math.pow(10, length);
                modulus = scale;
            }
        }
    }
}
