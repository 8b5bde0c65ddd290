package unnamed;

/**
 * Turns values into the bytes of a TIFF file.
 */
public final class ByteEncoder {
    private ByteEncoder() {
    }

    /** The four bytes of each int of an {@code int[]}, in the given byte order (77 big, 73 little endian). */
    public static byte[] toBytes(Object value, int byteOrder) throws WrappedException {
        if (!(value instanceof int[])) {
            throw new WrappedException(ErrorReporter.describe(value));
        }
        int[] ints = (int[]) value;
        byte[] result = new byte[ints.length * 4];
        for (int i = 0; i < ints.length; i++) {
            int v = ints[i];
            int p = i * 4;
            if (byteOrder == 77) {
                result[p] = (byte) (v >> 24);
                result[p + 1] = (byte) (v >> 16);
                result[p + 2] = (byte) (v >> 8);
                result[p + 3] = (byte) v;
            } else {
                result[p] = (byte) v;
                result[p + 1] = (byte) (v >> 8);
                result[p + 2] = (byte) (v >> 16);
                result[p + 3] = (byte) (v >> 24);
            }
        }
        return result;
    }
}
