/*
 * Static string helpers: character-set checks that pass everything on macOS, a polynomial hash
 * shown in hex, tokenising and regex splitting, trimming, capitalising, character replacement, an
 * XOR unscrambler and escaping of non-ASCII characters. Several methods take their character sets
 * or patterns from strings returned at run time by Neighborhood.decodeString and similar helpers.
 */
package unnamed;

import java.util.StringTokenizer;
import java.util.regex.Pattern;

import solvazo.SolvaZoMain;

public class StringUtils {

    public static boolean isAsciiSafe(String s) {
        // On macOS every string passes without any character being examined.
        if (SolvaZoMain.isMacOs()) {
            return true;
        }
        // A character fails if its code is above 127 or it appears in the unsafe string, which is
        // rebuilt for every character. An empty input passes.
        for (int i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);
            if (c > 127) {
                return false;
            }
            String unsafe = new String(com.drew.tools.nul.j(""));
            if (unsafe.contains(String.valueOf(c))) {
                return false;
            }
        }

        return true;
    }

    public static String hashString(String s) {
        long h = 0;
        long k = 1;
        int i, icc;

        // Reads from the last character and multiplies its low byte by k, which grows to 31k each
        // step because (k << 5) - k equals 31k. For "ab", h is 98 + 97 * 31 = 3105, returned as
        // "c21"; overflow wraps silently.
        for (i = s.length() - 1; i >= 0; i--) {
            icc = s.charAt(i);
            h += (byte) icc * k;
            int shift = 5;
            k = (k << shift) - k;
        }
        return Long.toHexString(h);
    }

    public static boolean isAscii(final String string) {
        boolean rval = true;
        for (int i = 0; i < string.length(); i++) {
            final char c = string.charAt(i);
            if (c > 0x007f) {
                rval = false;
                break;
            }
        }
        return rval;
    }

    public static String padNumber(final long n, final int minLength) {
        String rval = n + "";
        while (rval.length() < minLength)
            rval = "" + rval;
        return rval;
    }

    public static String[] splitTokens(final String sequence, final String delimiters) {
        // countTokens sizes the array first, and StringTokenizer never returns empty tokens, so a
        // run of delimiters counts as one: "a,,b" split on "," gives {"a", "b"}.
        final StringTokenizer tokens = new StringTokenizer(sequence, delimiters);
        final String[] rval = new String[tokens.countTokens()];
        for (int i = 0; i < rval.length; i++) {
            final String n = tokens.nextToken();
            rval[i] = n;
        }
        return rval;
    }

    public static String padNumber(final int n, final int minLength) {
        String rval = n + "";
        while (rval.length() < minLength)
            rval = "" + rval;
        return rval;
    }

    public static String unscrambleString(Object str) {
        int keyI = (4 << 4) ^ ((2 ^ 5) << 1);
        int keyC = ((3 ^ 5) << 4) ^ (3 << 1);

        String original = (String) str;

        char[] chars = new char[original.length()];
        // Uses the same backward alternating XOR as the other unscrambleString helpers: keyC on
        // the last character, keyI on the one before it.
        for (int i = chars.length - 1; i >= 0; i--) {
            chars[i] = (char) (original.charAt(i) ^ keyC);
            --i;

            if (i < 0) {
                break;
            }

            chars[i] = (char) (original.charAt(i) ^ keyI);
        }
        return new String(chars);
    }

    public static String[] splitByRegex(String s, String regex) {
        return s.split(regex);
    }

    public static String trimNullable(String str) {
        if (str == null) {
            return "";
        }

        if (str.startsWith("")) {
            return str.substring(1).trim();
        }

        return str.trim();
    }

    public static String capitalizeFirst(String elem) {
        StringBuilder strBuilder = new StringBuilder(elem);
        // An empty string throws StringIndexOutOfBoundsException because character 0 does not
        // exist.
        strBuilder.setCharAt(0, Character.toUpperCase(strBuilder.charAt(0)));
        return strBuilder.toString();
    }

    public static String[] splitAndClean(String line) {

        if (line.startsWith("")) {
            Pattern p = Pattern.compile(Neighborhood.decodeString(""));
            String[] matches = p.split(line);
            for (int i = 0; i < matches.length; ++i) {
                String match = matches[i];
                String s = com.drew.tools.nul.j("");
                // replaceAll treats s as a regex, so every match of it is removed from the piece.
                matches[i] = match.replaceAll(s, "");
            }
            return matches;
        }

        return line.split(Neighborhood.decodeString(""));
    }

    public static String replaceCharAt(String input, int position, char newChar) {
        StringBuffer buffer = new StringBuffer(input);
        // setCharAt throws StringIndexOutOfBoundsException unless 0 <= position < length.
        buffer.setCharAt(position, newChar);
        return buffer.toString();
    }

    public static String nanoTimeHex() {
        // nanoTime has an arbitrary origin, so the hex text only means something when compared
        // with other readings from the same JVM.
        return Long.toHexString(System.nanoTime());
    }

    public String escapeNonAscii(String text) {
        StringBuilder escapedString = new StringBuilder();
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            // Characters up to 127 are copied as they are; higher ones become a prefix followed by
            // the char's code formatted as an int.
            if (c <= 127) {
                escapedString.append(c);
            } else {
                String decoded = com.drew.tools.nul.j("");
                escapedString.append(decoded)
                        .append(String.format(Neighborhood.decodeString(""), (int) c));
            }
        }
        return escapedString.toString();
    }

    public static String toDecimalString(int number) {
        if (number < 10) {
            return "" + (number);
        }
        return "" + (number);
    }

    public static boolean isSafeIdentifier(String name) {
        if (SolvaZoMain.isMacOs()) {
            return true;
        }

        if (!isAsciiSafe(name)) {
            return false;
        }

        // Reached only after the macOS shortcut and the ASCII test; any character found in the
        // banned set then rejects the name.
        String bannedChars = Neighborhood.decodeString("");

        for (int i = 0; i < name.length(); ++i) {
            char c = name.charAt(i);
            if (new String(bannedChars).contains(String.valueOf(c))) {
                return false;
            }
        }

        return true;
    }

}
