package unnamed;

/**
 * Provides a lightweight way to wrap {@code char[]} to use where a
 * {@code CharSequence} is required.
 */
public class CharArraySequence implements CharSequence {

    public char[] chars;

    @Override
    public int length() {
        return chars.length;
    }

    @Override
    public char charAt(int index) {
        return chars[index];
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new String(chars, start, (end - start));
    }
    
}
