/*
 * Abstract holder of a char array that counts how many characters are in use and keeps a
 * ColognePhonetic source; subclasses define slice, and toString uses it to turn the first count
 * characters into a String.
 */
package unnamed;

public abstract class CharBuffer {
    public int count;
    public final char[] buffer;
    public final ColognePhonetic source;

    public int getLength() {
        return count;
    }

    @Override
    public String toString() {
        return new String(slice(0, count));
    }

    public abstract char[] slice(int start, int end);

    public CharBuffer(ColognePhonetic source, char[] buffer) {
        this.source = source;
        count = 0;
        this.buffer = buffer;
        // Wrapping an existing array counts every element as used, so getLength equals
        // buffer.length.
        count = buffer.length;
    }

    public CharBuffer(ColognePhonetic source, int cap) {
        this.source = source;
        count = 0;
        buffer = new char[cap];
        // A fresh array of cap chars starts empty, and count stays 0 until a subclass raises it.
        count = 0;
    }
}
