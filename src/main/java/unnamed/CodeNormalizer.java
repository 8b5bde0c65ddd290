/*
 * Turns an arbitrary code string into a fixed six-character code. The input is lower-cased and
 * then passed through a long, fixed chain of regular-expression replacements whose patterns and
 * replacements come from the decoding helpers. Each step works on the previous step's output, so
 * the order of the chain matters. The result is then padded with the default code and cut to six
 * characters, so short results end in ones and long ones are truncated. Null or empty input skips
 * all of this and returns the default directly.
 */
package unnamed;

import java.util.Locale;

public class CodeNormalizer extends TextNormalizer {

    /**
     * Fallback result and source of the padding; its length also fixes the length of every result
     * that is returned.
     */
    private static final String DEFAULT_CODE = "111111";

    public String normalizeCode(String code) {
        if ((code == null) || (code.length() == 0)) {
            return DEFAULT_CODE;
        }

        code = code.toLowerCase(Locale.ENGLISH);
        // replaceAll treats its first argument as a regular expression, so special characters in a
        // decoded pattern act as regex syntax rather than literal text. In the replacement
        // strings, $ and backslash are special too.
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), "");
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), "");
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), "");
        code = code.replaceAll(Binder.decode(""), "");
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), Binder.decode(""));
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), Binder.decode(""));
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), Binder.decode(""));
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), "");
        code = code.replaceAll(Binder.decode(""), "");
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), Binder.decode(""));
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), "");
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), "");
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), "");
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), "");
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), "");
        code = code.replaceAll(Binder.decode(""), "");
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), Binder.decode(""));
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), Binder.decode(""));
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), "");
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), Utf8Transcoder.reverseXorString(""));
        code = code.replaceAll(Binder.decode(""), "");
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), Binder.decode(""));
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), Binder.decode(""));
        code = code.replaceAll(Utf8Transcoder.reverseXorString(""), "");
        code = code.replaceAll("", "");
        code = code.replaceAll("", "");
        // Padding before cutting guarantees at least six characters, so substring cannot fail:
        // "ab" becomes "ab111111" and then "ab1111", while "abcdefgh" becomes "abcdef".
        code += DEFAULT_CODE;

        return code.substring(0, DEFAULT_CODE.length());
    }

}
