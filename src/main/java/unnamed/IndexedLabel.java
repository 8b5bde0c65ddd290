/*
 * Pairs an int index with a label, and one constructor checks that an expected index equals the
 * actual one. The class also holds two static helpers that take an Object and cast it to String.
 */
package unnamed;

import java.io.IOException;

public class IndexedLabel {
    public IndexedLabel(int x, String label) {
        this.index = x;
        this.label = label;
    }

    /**
     * The fields are set through the two-argument constructor first. A mismatch then throws
     * ValidationException, with both indexes in the message.
     */
    public IndexedLabel(int expectedIndex, int actualIndex, String label) throws ValidationException, IOException {
        this(expectedIndex, label);

        if (expectedIndex != actualIndex) {
            throw new ValidationException( PixelizeOp.j("") +
                expectedIndex +
                ( TextDecoder.decode("") +
                actualIndex));
        }
    }

    // Decodes a string by XOR-ing its characters with two alternating keys, starting from the end
    public static String decode(Object encoded) {
        Object value = encoded;
        int unusedMask = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
        String text;
        int length = (text = (String) value).length();
        char[] chars = new char[length];
        int secondKey = 5 << 3 ^ 4;
        int index;
        int next = index = length - 1;
        int firstKey = 5 << 4 ^ (2 << 2 ^ 1);
        // Walks from the last character down in pairs. The first character of each pair is
        // combined with firstKey and the one before it with secondKey.
        for (; next >= 0; next = index) {
            int position = index;
            char charAt = text.charAt(position);
            index--;
            chars[position] = (char) (charAt ^ firstKey);
            // An odd length leaves the first character without a partner, so the loop stops here.
            if (index < 0) {
                break;
            }
            int otherPosition = index;
            index--;
            chars[otherPosition] = (char) (text.charAt(otherPosition) ^ secondKey);
        }
        return new String(chars);
    }

    public final int index;

    public final String label;

    /**
     * Returns its argument cast to String and otherwise unchanged.
     */
    public static String unscramble(Object s) {
        return (String) s;
    }
}
