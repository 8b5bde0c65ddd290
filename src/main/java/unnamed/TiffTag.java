package unnamed;

/**
 * A field type of a TIFF file (byte, text, long, ...): its type number, the size of one value and its name;
 * reads the value of a field of its type and writes values in its form.
 */
public abstract class TiffTag {
    /** Byte order mark of a little-endian file. */
    public static final int INTEL = 0x49;
    /** Byte order mark of a big-endian file. */
    public static final int MOTOROLA = 0x4d;

    public final int type;
    public final int length;
    public final String name;

    public TiffTag(int type, int length, String name) {
        this.type = type;
        this.length = length;
        this.name = name;
    }

    public abstract Object read(KeyedEntry entry) throws ValidationException;

    public abstract byte[] encode(Object value, int byteOrder) throws WrappedException;

    public byte[] bytesOf(KeyedEntry entry) {
        return entry.getRawBytes();
    }

    public int readSingleValue(String what, byte[] bytes, int byteOrder) throws ValidationException {
        return readValues(what, bytes, 0, 1, byteOrder)[0];
    }

    public int[] readValues(String what, byte[] bytes, int start, int count, int byteOrder) throws ValidationException {
        if (bytes == null || start + count * 4 > bytes.length) {
            throw new ValidationException(what);
        }
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            int p = start + i * 4;
            int b0 = bytes[p] & 0xff;
            int b1 = bytes[p + 1] & 0xff;
            int b2 = bytes[p + 2] & 0xff;
            int b3 = bytes[p + 3] & 0xff;
            values[i] = byteOrder == MOTOROLA ? (b0 << 24) | (b1 << 16) | (b2 << 8) | b3
                    : (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
        }
        return values;
    }

    public byte[] encodeValues(int[] values, int byteOrder) {
        byte[] bytes = new byte[values.length * 4];
        for (int i = 0; i < values.length; i++) {
            int v = values[i];
            int p = i * 4;
            if (byteOrder == MOTOROLA) {
                bytes[p] = (byte) (v >> 24);
                bytes[p + 1] = (byte) (v >> 16);
                bytes[p + 2] = (byte) (v >> 8);
                bytes[p + 3] = (byte) v;
            } else {
                bytes[p] = (byte) v;
                bytes[p + 1] = (byte) (v >> 8);
                bytes[p + 2] = (byte) (v >> 16);
                bytes[p + 3] = (byte) (v >> 24);
            }
        }
        return bytes;
    }

    @Override
    public String toString() {
        return name;
    }
}
