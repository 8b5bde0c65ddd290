/*
 * Reads from a window of a byte array that starts at startOffset and is maxReadLen bytes long,
 * advancing readIndex after each read; multi-byte values take their lowest byte first.
 */
package unnamed;

/**
 * Reads little-endian data from a byte array.
 */
public class ArrayBitDecoder implements DataReader {

    private final byte[] buf;
    private final int endIndex;
    private int readIndex;

    public ArrayBitDecoder(byte[] buf, int startOffset, int maxReadLen) {
        this.buf = buf;
        this.readIndex = startOffset;
        this.endIndex = startOffset + maxReadLen;
    }

    public ArrayBitDecoder(byte[] buf) {
        this(buf, 0, buf.length);
    }

    public int available() {
        return endIndex - readIndex;
    }

    /**
     * Throws when fewer than i bytes remain, before readIndex moves, so a failed read consumes
     * nothing.
     */
    private void checkPosition(int i) {
        if (i > endIndex - readIndex) {
            throw new RuntimeException();
        }
    }

    public byte readByte() {
        checkPosition(1);
        return buf[readIndex++];
    }

    public int readUByte() {
        return readByte() & 0xFF;
    }

    public short readShort() {
        // The cast keeps the low 16 bits, so 0xFFFF becomes -1.
        return (short) readUShort();
    }

    public int readUShort() {
        checkPosition(2);
        int i = readIndex;
        int b0 = buf[i++] & 0xFF;
        int b1 = buf[i++] & 0xFF;
        readIndex = i;
        // Low byte first: the bytes 0x34 then 0x12 give 0x1234.
        return (b1 << 8) + b0;
    }

    public int readInt() {
        checkPosition(4);
        int i = readIndex;
        int b0 = buf[i++] & 0xFF;
        int b1 = buf[i++] & 0xFF;
        int b2 = buf[i++] & 0xFF;
        int b3 = buf[i++] & 0xFF;
        readIndex = i;
        return (b3 << 24) + (b2 << 16) + (b1 << 8) + b0;
    }

    public long readLong() {
        // The first int read is the low half, matching the byte order of readInt.
        long lo = readInt() & 0xFFFFFFFFL;
        long hi = readInt() & 0xFFFFFFFFL;
        return (hi << 32) | lo;
    }

    public double readDouble() {
        // Reinterprets the eight bytes as IEEE 754 bits, so no rounding occurs.
        return Double.longBitsToDouble(readLong());
    }

    public void readFully(byte[] buf) {
        readFully(buf, 0, buf.length);
    }

    public void readFully(byte[] buf, int off, int len) {
        checkPosition(len);
        System.arraycopy(this.buf, readIndex, buf, off, len);
        readIndex += len;
    }
}
