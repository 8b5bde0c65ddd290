package unnamed;

/**
 * Writes little-endian data into a fixed-size segment of a byte array.
 */
public class ByteSegmentWriter extends ByteSegmentReader {

    public ByteSegmentWriter(byte[] buf, int startOffset, int maxWriteLen) {
        super(buf, startOffset, maxWriteLen);
    }
}
