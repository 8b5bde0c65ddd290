package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream as codes of any bit width. With byte order 77 ('M') the bits of each byte are taken from the
 * most significant one down, with 73 ('I') from the least significant one up.
 */
public class BitReader extends InputStream {
    private final InputStream in;
    private final int byteOrder;
    private boolean earlyChange = false;
    private long cache = 0;
    private int cachedBits = 0;
    private long bytesRead = 0;

    public BitReader(InputStream in, int byteOrder) {
        this.in = in;
        this.byteOrder = byteOrder;
    }

    /** Used for the LZW codes of TIFF: the end of the data then reads as the end code (257). */
    public void setEarlyChange() {
        earlyChange = true;
    }

    public int read() throws IOException {
        try {
            return readBits(8);
        } catch (EOFException e) {
            return -1;
        }
    }

    public int readBits(int count) throws IOException {
        while (cachedBits < count) {
            int next = in.read();
            if (next < 0) {
                if (earlyChange) {
                    return 257;
                }
                throw new EOFException();
            }
            bytesRead++;
            if (byteOrder == 77) {
                cache = (cache << 8) | next;
            } else {
                cache = cache | ((long) next << cachedBits);
            }
            cachedBits += 8;
        }
        int mask = (1 << count) - 1;
        int result;
        if (byteOrder == 77) {
            result = (int) (cache >> (cachedBits - count)) & mask;
        } else {
            result = (int) cache & mask;
            cache >>= count;
        }
        cachedBits -= count;
        if (byteOrder == 77) {
            cache &= (1L << cachedBits) - 1;
        }
        return result;
    }

    /** Drops the bits left of the current byte. */
    public void flushCache() {
        cache = 0;
        cachedBits = 0;
    }

    public long getBytesRead() {
        return bytesRead;
    }
}
