package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A chunk of a PNG file: its length, type, checksum and data. The numbers in the data are
 * big-endian.
 */
public class Header extends BaseReader2 {
    public final int length;
    public final int chunkType;
    public final int crc;
    public final byte[] bytes;

    public Header(int length, int chunkType, int crc, byte[] bytes) {
        this.length = length;
        this.chunkType = chunkType;
        this.crc = crc;
        this.bytes = bytes;
    }

    /** Reads a four-byte number. */
    protected final int readWith(String name, InputStream is, String exception) throws IOException {
        return readWithOrder(name, is, exception, 77);
    }

    /** Reads one unsigned byte. */
    protected final int readFrom(String name, InputStream is, String exception) throws IOException {
        return 0xff & readByte(name, is, exception);
    }

    /** The index of the first zero byte, or -1. */
    protected static int indexOfNull(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == 0) {
                return i;
            }
        }
        return -1;
    }
}
