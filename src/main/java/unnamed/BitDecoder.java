package unnamed;

/**
 * Little-endian input of bytes, shorts, ints, longs and doubles.
 */
public interface BitDecoder {

    int available();

    byte readByte();

    int readUByte();

    short readShort();

    int readUShort();

    int readInt();

    long readLong();

    double readDouble();

    void readFully(byte[] buf);

    void readFully(byte[] buf, int off, int len);

    /** Reads the next unsigned byte. */
    default int next() {
        return readUByte();
    }

    default int readUnsignedShort() {
        return readUShort();
    }

    /** Reads one unsigned byte (a column index of a six-byte range). */
    default int readUnsignedInt() {
        return readUByte();
    }

    default int readValue() {
        return readUShort();
    }

    default void read(byte[] buf) {
        readFully(buf);
    }
}
