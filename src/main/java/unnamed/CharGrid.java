/*
 * Wraps a character sequence and memoizes the sub-sequences it returns in a table the caller
 * supplies, so repeated requests for one range yield the same object.
 */
package unnamed;

/**
 * A character sequence that caches the sub-sequences it hands out.
 */
public final class CharGrid implements CharSequence {
    public final CharSequence text;
    public final CharSequence[][] cache;
    public CharGrid(CharSequence s, CharSequence[][] c) {
        text = s;
        cache = c;
    }


    @Override
    public char charAt(final int j) {
        return text.charAt(j);
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public CharSequence subSequence(final int i, final int j) {
        if (i == j) {
            return "";
        }
        // Entry cache[i][j-1] holds range i to j, so subSequence(2,5) lands in cache[2][4] and the
        // table needs as many rows and columns as the text length; empty ranges return before any
        // lookup.
        CharSequence z = cache[i][j - 1];
        if (z == null) {
            cache[i][j - 1] = z = text.subSequence(i, j);
        }
        return z;
    }
}
