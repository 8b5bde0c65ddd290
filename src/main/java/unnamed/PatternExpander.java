package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a format pattern into its parts and lets a MatchReplacer translate each of them.
 */
public final class PatternExpander {

    /** Quoted text, an escape, a space or fill character, a bracket, an exponent, am/pm, a run of digit marks (with their commas) or of one letter, or any one character. */
    private static final Pattern PARTS = Pattern.compile(
            "\"[^\"]*\"|\\\\.|_.|\\*.|\\[[^\\]]*\\]|[Ee][+-]|[Aa][Mm]/[Pp][Mm]|[Aa]/[Pp]|[0#?][0#?,]*|([yYmMdDhHsS])\\1*|.",
            Pattern.DOTALL);

    private PatternExpander() {
    }

    /**
     * Expands the pattern: each part goes through the handler; a part that the handler leaves (null)
     * is written as its text, without quotes or escapes.
     */
    public static StringBuffer expand(String pattern, FormatOptions type, MatchReplacer handler) {
        StringBuffer out = new StringBuffer();
        Matcher m = PARTS.matcher(pattern);
        while (m.find()) {
            String part = m.group();
            String repl = handler.replace2(m, part, type, out);
            if (repl == null) {
                switch (part.charAt(0)) {
                case '"':
                    repl = part.substring(1, part.length() - 1);
                    break;
                case '\\':
                    repl = part.substring(1);
                    break;
                case '_':
                    repl = " ";
                    break;
                case '*':
                    repl = expand(part);
                    break;
                default:
                    repl = part;
                }
            }
            out.append(repl);
        }
        return out;
    }

    /** A fill part ("*x"): the character that fills, written once. */
    public static String expand(String fill) {
        return fill.substring(1, 2);
    }
}
