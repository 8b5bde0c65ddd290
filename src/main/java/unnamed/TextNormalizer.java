/*
 * Turns a string into a fixed ten-character key. Null or empty input yields ten '1' characters.
 * Any other input is lowercased and put through a fixed chain of regular-expression replacements
 * whose patterns come from decoded texts. The result is then padded with '1' characters or cut to
 * exactly ten.
 */
package unnamed;

import java.util.Locale;

public class TextNormalizer
    implements TextFilter
{
// Constants
    private static final String PADDING = "1111111111";

    public String normalizePhoneNumber(String input) {
        // Returns before lowercasing, so null never reaches toLowerCase.
        if (input == null || input.length() == 0) {
            return PADDING;
        }
        // A fixed locale keeps lowercasing independent of the default locale. Under Turkish rules,
        // for example, 'I' would become a dotless 'ı' and change what the later patterns match.
        String text = input.toLowerCase(Locale.ENGLISH);
        // Each replaceAll treats its first argument as a regular expression and its second as a
        // replacement string in which backslashes and dollar signs are special. Every step works
        // on the previous step's output, so reordering the chain changes the result.
        text = text.replaceAll(TextException.decode(""), "");
        text = text.replaceAll(Captions.decode(""), "");
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        // A step whose replacement is an empty string deletes every match outright. Such steps are
        // mixed with substitutions, so a deletion can join text that a later pattern then matches.
        text = text.replaceAll(TextException.decode(""), "");
        text = text.replaceAll(Captions.decode(""), "");
        text = text.replaceAll(TextException.decode(""), "");
        text = text.replaceAll(Captions.decode(""), TextException.decode(""));
        text = text.replaceAll(Captions.decode(""), TextException.decode(""));
        text = text.replaceAll(Captions.decode(""), "");
        text = text.replaceAll(TextException.decode(""), "");
        text = text.replaceAll(Captions.decode(""), TextException.decode(""));
        text = text.replaceAll(Captions.decode(""), TextException.decode(""));
        text = text.replaceAll(Captions.decode(""), TextException.decode(""));
        text = text.replaceAll(Captions.decode(""), "");
        text = text.replaceAll(TextException.decode(""), "");
        text = text.replaceAll(Captions.decode(""), TextException.decode(""));
        text = text.replaceAll(Captions.decode(""), "");
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), "");
        text = text.replaceAll(Captions.decode(""), "");
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), "");
        text = text.replaceAll(Captions.decode(""), "");
        text = text.replaceAll(TextException.decode(""), "");
        text = text.replaceAll(Captions.decode(""), "");
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), "");
        text = text.replaceAll(Captions.decode(""), "");
        text = text.replaceAll(TextException.decode(""), Captions.decode(""));
        text = text.replaceAll(TextException.decode(""), "");
        text = text.replaceAll(Captions.decode(""), "");
        text = text.replaceAll("", "");
        text = text.replaceAll(TextException.decode(""), "");
        text = text.replaceAll("", "");
        // Appending the ten padding characters guarantees at least ten characters, so the
        // following substring never runs past the end.
        text = text + PADDING;
        // Keeps only the first ten characters. If the chain leaves "abc", the result is
        // "abc1111111". If it leaves fifteen characters, the last five are cut. If it leaves
        // nothing, the result equals PADDING.
        return text.substring(0, PADDING.length());
    }
}
