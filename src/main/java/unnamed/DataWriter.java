package unnamed;

/**
 * Little-endian output of bytes, shorts, ints, longs and doubles.
 */
public interface DataWriter {

    void writeByte(int v);

    void writeShort(int v);

    void writeInt(int v);

    void writeLong(long v);

    void writeDouble(double v);

    void write(byte[] b);

    void write(byte[] b, int offset, int len);

    default void writeUByte(int v) {
        writeByte(v);
    }

    default void writeUShort(int v) {
        writeShort(v);
    }

    default void writeUnsignedShort(int v) {
        writeShort(v);
    }

    /** Writes one unsigned byte (a column index of a six-byte range). */
    default void writeUnsignedInt(int v) {
        writeByte(v);
    }

    default void writeWord(int v) {
        writeShort(v);
    }

    default void writeValue(int v) {
        writeShort(v);
    }

    default void writeFlags(int v) {
        writeInt(v);
    }
}
