package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class LocaleAwareFormat extends ComponentSupport {
    /** Day 0 of the spreadsheet calendar, 1899-12-30, in milliseconds. */
    private static final long DAY_ZERO = -2209161600000L;

    public LocaleAwareFormat(Locale locale) {
        super(locale);
    }

    public LocaleAwareFormat() {
        this(Locale.getDefault());
    }

    /**
     * The value as the number format of a cell shows it. The format has up to three sections split by
     * <code>;</code> (positive, negative, zero); colours and conditions in brackets are left out, quoted
     * text and <code>\</code>-escaped characters are shown as they are, and a section with day, hour or second
     * fields shows the value as a date (days since day 0).
     *
     * @param value        the value
     * @param formatIndex  the number of the format
     * @param formatString the format
     */
    public String format(double value, int formatIndex, String formatString) {
        String[] sections = formatString.split(";", -1);
        String section = sections[0];
        double shown = value;
        if (value < 0 && sections.length > 1 && sections[1].length() > 0) {
            section = sections[1];
            shown = -value;
        } else if (value == 0 && sections.length > 2 && sections[2].length() > 0) {
            section = sections[2];
        }
        StringBuilder pattern = new StringBuilder();
        boolean date = false;
        boolean twelveHours = section.toUpperCase(Locale.ROOT).contains("AM/PM");
        for (int i = 0; i < section.length(); i++) {
            char c = section.charAt(i);
            if (c == '[') {
                int end = section.indexOf(']', i);
                i = end < 0 ? section.length() : end;
            } else if (c == '"') {
                int end = section.indexOf('"', i + 1);
                if (end < 0) {
                    end = section.length();
                }
                quote(pattern, section.substring(i + 1, end));
                i = end;
            } else if (c == '\\' && i + 1 < section.length()) {
                quote(pattern, section.substring(i + 1, i + 2));
                i++;
            } else if (c == '_' && i + 1 < section.length()) {
                pattern.append(' ');
                i++;
            } else if (c == '*' && i + 1 < section.length()) {
                i++;
            } else if (section.regionMatches(true, i, "AM/PM", 0, 5)) {
                pattern.append('a');
                i += 4;
            } else if ("yYdDhHsS".indexOf(c) >= 0) {
                date = true;
                int end = i;
                while (end < section.length() && Character.toLowerCase(section.charAt(end)) == Character.toLowerCase(c)) {
                    end++;
                }
                int count = end - i;
                char lower = Character.toLowerCase(c);
                char field = lower == 'y' ? 'y' : lower == 'd' ? (count > 2 ? 'E' : 'd') : lower == 'h' ? (twelveHours ? 'h' : 'H') : 's';
                for (int k = 0; k < count; k++) {
                    pattern.append(field);
                }
                i = end - 1;
            } else if (c == 'm' || c == 'M') {
                int end = i;
                while (end < section.length() && Character.toLowerCase(section.charAt(end)) == 'm') {
                    end++;
                }
                int count = end - i;
                boolean minutes = count <= 2 && (lastField(pattern) == 'h' || lastField(pattern) == 'H' || nextField(section, end) == 's');
                for (int k = 0; k < count; k++) {
                    pattern.append(minutes ? 'm' : 'M');
                }
                date = true;
                i = end - 1;
            } else if (c == '\'') {
                pattern.append("''");
            } else {
                pattern.append(c);
            }
        }
        String text = pattern.toString().trim();
        if (text.isEmpty() || text.equalsIgnoreCase("General")) {
            return createFormat("0.##########").format(shown);
        }
        if (date) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern.toString(), getLocale());
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return dateFormat.format(new Date(DAY_ZERO + Math.round(value * 86400000.0)));
        }
        return createFormat(pattern.toString()).format(shown);
    }

    private static void quote(StringBuilder pattern, String text) {
        if (!text.isEmpty()) {
            pattern.append('\'').append(text.replace("'", "''")).append('\'');
        }
    }

    /** @return the last field letter of the pattern so far, quoted text left out, or 0 */
    private static char lastField(StringBuilder pattern) {
        boolean quoted = false;
        char last = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '\'') {
                quoted = !quoted;
            } else if (!quoted && Character.isLetter(c)) {
                last = c;
            }
        }
        return last;
    }

    /** @return the next field letter of the format from the position on, in lower case, or 0 */
    private static char nextField(String section, int from) {
        for (int i = from; i < section.length(); i++) {
            char c = Character.toLowerCase(section.charAt(i));
            if ("ydhms".indexOf(c) >= 0) {
                return c;
            }
        }
        return 0;
    }
}
