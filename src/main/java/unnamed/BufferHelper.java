package unnamed;

/**
 * Appends sheet and book names to a reference text, quoted where a name is not a plain word:
 * <code>'name'</code>, with each quote of the name doubled.
 */
public final class BufferHelper {
    private BufferHelper() {
    }

    /** Appends <code>[book]sheet</code>, quoted as a whole where either name needs it. */
    public static void appendQualified(StringBuffer buf, String book, String sheet) {
        if (needsQuotes(book) || needsQuotes(sheet)) {
            buf.append('\'');
            appendEscaped(buf, '[' + book + ']');
            appendEscaped(buf, sheet);
            buf.append('\'');
        } else {
            buf.append('[').append(book).append(']').append(sheet);
        }
    }

    /** Appends the name, quoted where it needs it. */
    public static void appendName(StringBuffer buf, String name) {
        if (needsQuotes(name)) {
            buf.append('\'');
            appendEscaped(buf, name);
            buf.append('\'');
        } else {
            buf.append(name);
        }
    }

    private static void appendEscaped(StringBuffer buf, String name) {
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '\'') {
                buf.append('\'');
            }
            buf.append(c);
        }
    }

    /** Whether the name is empty, starts with a digit or holds a character other than a letter, digit, '_' or '.'. */
    static boolean needsQuotes(String name) {
        if (name.length() == 0 || Character.isDigit(name.charAt(0))) {
            return true;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '.') {
                return true;
            }
        }
        return looksLikeCellReference(name);
    }

    /** Whether the name reads as a cell address such as A1, which a formula would take for a reference. */
    private static boolean looksLikeCellReference(String name) {
        int i = 0;
        while (i < name.length() && Character.isLetter(name.charAt(i))) {
            i++;
        }
        if (i == 0 || i > 3 || i == name.length()) {
            return false;
        }
        for (int j = i; j < name.length(); j++) {
            if (!Character.isDigit(name.charAt(j))) {
                return false;
            }
        }
        return true;
    }
}
