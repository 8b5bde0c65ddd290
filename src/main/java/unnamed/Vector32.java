package unnamed;

/**
 * Immutable 3D vector of doubles.
 */
public final class Vector32 {

    /** The x coordinate. */
    public final double x;
    /** The y coordinate. */
    public final double y;
    /** The z coordinate. */
    public final double z;

    // decodes a string obfuscated with an alternating character XOR
    public static String decode(Object encoded) {
        Object source = encoded;
        int unusedKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
        String text;
        int length = (text = (String) source).length();
        char[] chars = new char[length];
        int evenKey = (2 ^ 5) << 3 ^ 1;
        int index;
        int next = index = length - 1;
        int oddKey = 5 << 4 ^ (3 ^ 5) << 1;
        for (; next >= 0; next = index) {
            int position = index;
            char current = text.charAt(position);
            index--;
            chars[position] = (char) (current ^ oddKey);
            if (index < 0) {
                break;
            }
            int other = index;
            index--;
            chars[other] = (char) (text.charAt(other) ^ evenKey);
        }
        return new String(chars);
    }

    /**
     * Specification constructor.
     * @param x - the x coordinate
     * @param y - the y coordinate
     * @param z - the z coordinate
     */
    public Vector32(final double x, final double y, final double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * @return a string representation of the vector
     */
    @Override
    public final String toString() {
        return DoubleTriple.xorDecode("") +
           x +
           FourierTransform.decodeString("") +
           y +
           DoubleTriple.xorDecode("") +
           z +
           "";
    }

}
