/*
 * Writes bytes, shorts, ints, longs and doubles in little-endian order into the window from
 * startOffset up to startOffset + maxWriteLen of a caller's array, moving a write index forward.
 * Each write first checks that the room left can hold it, and throws "Buffer overrun" before
 * touching the array if not. delayedWriter reserves a sub-window, moves past it and returns a
 * writer limited to it, so the reserved bytes can be filled later.
 */
package unnamed;

/**
 * Writes little-endian data into a segment of a byte array.
 */
public class ByteSegmentReader implements DataSink {

    private final byte[] buf;
    private final int endIndex;
    private int writeIndex;

    public ByteSegmentReader(byte[] buf, int startOffset, int maxWriteLen) {
        if (startOffset < 0 || startOffset > buf.length) {
            throw new IllegalArgumentException("Specified startOffset (" + startOffset
                    + ") is out of allowable range (0.." + buf.length + ")");
        }
        this.buf = buf;
        this.writeIndex = startOffset;
        // A negative maxWriteLen, or a sum that wraps past Integer.MAX_VALUE, gives an end below
        // startOffset, and the first test catches it; the second catches a window past the array.
        // For example, length 10, start 4 and len 8 give end 12, which fails.
        this.endIndex = startOffset + maxWriteLen;
        if (endIndex < startOffset || endIndex > buf.length) {
            throw new IllegalArgumentException("calculated end index (" + endIndex
                    + ") is out of allowable range (" + writeIndex + ".." + buf.length + ")");
        }
    }

    public ByteSegmentReader(byte[] buf, int startOffset) {
        this(buf, startOffset, buf.length - startOffset);
    }

    private void checkPosition(int i) {
        // Comparing i with the room left, rather than writeIndex + i with endIndex, keeps a large
        // i from wrapping around.
        if (i > endIndex - writeIndex) {
            throw new RuntimeException("Buffer overrun");
        }
    }

    public void writeByte(int v) {
        checkPosition(1);
        buf[writeIndex++] = (byte) v;
    }

    public void writeDouble(double v) {
        writeLong(Double.doubleToLongBits(v));
    }

    public void writeInt(int v) {
        checkPosition(4);
        int i = writeIndex;
        buf[i++] = (byte) v;
        buf[i++] = (byte) (v >>> 8);
        buf[i++] = (byte) (v >>> 16);
        buf[i++] = (byte) (v >>> 24);
        writeIndex = i;
    }

    public void writeLong(long v) {
        // Writes the low 32 bits first, then the high ones. Each half checks its own room, so an
        // overrun on the second half leaves the first four bytes already written.
        writeInt((int) v);
        writeInt((int) (v >> 32));
    }

    public void writeShort(int v) {
        checkPosition(2);
        int i = writeIndex;
        buf[i++] = (byte) v;
        buf[i++] = (byte) (v >>> 8);
        writeIndex = i;
    }

    public void write(byte[] b) {
        write(b, 0, b.length);
    }

    public void write(byte[] b, int offset, int len) {
        checkPosition(len);
        System.arraycopy(b, offset, buf, writeIndex, len);
        writeIndex += len;
    }

    public DataWriter delayedWriter(int size) {
        checkPosition(size);
        DataWriter result = new ByteSegmentReader(buf, writeIndex, size);
        writeIndex += size;
        return result;
    }
}
