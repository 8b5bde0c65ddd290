/*
 * An abstract IllegalArgumentException that carries a message. It also offers a static routine
 * that maps a string to another of the same length by XORing each char with one of two fixed
 * masks.
 */
package unnamed;

public abstract class TextException
        extends
            IllegalArgumentException {

    public TextException(String text) {
        super(text);
    }

    public static String decode(Object obj) {
        String s = (String) obj;
        int len = s.length();
        char[] ca = new char[len];
        // The last character always gets lastMask, so the mask at any position depends on whether
        // the string's length is odd or even.
        int lastMask = 0x4C;
        int previousMask = 0x5D;
        // walks backwards from the last char, alternating the two masks
        int pos = len - 1;
        while (pos >= 0) {
            ca[pos] = (char) (s.charAt(pos) ^ lastMask);
            pos--;
            if (pos < 0) {
                break;
            }
            ca[pos] = (char) (s.charAt(pos) ^ previousMask);
            pos--;
        }
        return new String(ca);
    }

}
