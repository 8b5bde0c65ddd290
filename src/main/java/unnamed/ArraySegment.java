/*
 * Describes a fixed window, given by offset and length, inside a larger double array, and copies
 * between that window and a separate array of exactly the window's length. copyTo extracts the
 * window and copyFrom writes it back. A static helper also turns an encoded string back into text.
 */
package unnamed;

import java.io.Serializable;

public class ArraySegment implements Serializable {

    private static final long serialVersionUID = 20110925;

    private final int offset;

    private final int length;

    /**
     * The length check runs before any copying, so a wrong-sized destination throws without
     * partial writes; a source too short for offset plus length is left for System.arraycopy to
     * reject.
     */
    public void copyTo(final double[] source,
                       final double[] destination)
            throws DimensionMismatchException {
        if (destination.length != length) {
            throw new DimensionMismatchException(destination.length, length);
        }
        System.arraycopy(source, offset, destination, 0, length);
    }

    /**
     * Walks the string from its last character toward the first, XORing characters alternately
     * with the two derived keys, so the last character always uses invert and the one before it
     * toggle; an odd-length string ends on invert.
     */
    public static String xorDecode(Object encodedObj) {
        String encoded = (String) encodedObj;
        int len = encoded.length();
        char[] out = new char[len];
        int idx = len - 1;
        int toggle = 2 ^ 5;
        toggle = toggle << 3; toggle ^= 3;
        int invert = 3 ^ 5;
        invert = invert << 3; invert ^= 3 ^ 5;
        while (idx >= 0) {
            out[idx] = (char) (encoded.charAt(idx--) ^ invert);
            if (idx < 0) break;
            out[idx] = (char) (encoded.charAt(idx--) ^ toggle);
        }
        return new String(out);
    }

    public int getLength() {
        return length;
    }

    public ArraySegment(final int offset, final int length) {
        this.offset = offset;
        this.length = length;
    }

    public void copyFrom(final double[] source,
                         final double[] destination)
            throws DimensionMismatchException {
        if (source.length != length) {
            throw new DimensionMismatchException(source.length, length);
        }
        System.arraycopy(source, 0, destination, offset, length);
    }

    public int getOffset() {
        return offset;
    }
}
