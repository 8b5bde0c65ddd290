/*
 * Wraps a stream and counts the bytes taken through read() and skip(). The inherited bulk read
 * methods call read() for each byte, so they are counted too.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that counts bytes read.
 */
public class CountingInputStream
    extends InputStream
{
    private final InputStream source;
    private long bytesRead = 0L;

    public long getBytesRead() {
        return bytesRead;
    }

    @Override
    public int read() throws IOException {
        int value = this.source.read();
        // End of stream (-1) is not counted.
        if (value >= 0) this.bytesRead += 1L;
        return value;
    }

    public CountingInputStream(InputStream source) {
        this.source = source;
    }

    @Override
    public int available() throws IOException {
        return this.source.available();
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = this.source.skip(n);
        // skip may move past fewer than n bytes, so only the amount actually skipped is added.
        this.bytesRead += skipped;
        return skipped;
    }
}
