package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the chunks of a {@link BufferedInputStreamSource} as one stream, from the given chunk on (from the
 * first one if none is given), loading further chunks as they are reached.
 */
public class ChunkStream extends InputStream {
    private final BufferedInputStreamSource source;
    private LazyBytes chunk;
    private boolean started;
    private int position = 0;

    public ChunkStream(BufferedInputStreamSource source, LazyBytes start) {
        this.source = source;
        this.chunk = start;
        this.started = start != null;
    }

    /** The current chunk with bytes left to read, or null at the end. */
    private LazyBytes current() throws IOException {
        if (!started) {
            started = true;
            chunk = BufferedInputStreamSource.peekChunkOf(source);
        }
        while (chunk != null && position >= chunk.data.length) {
            chunk = chunk.load();
            position = 0;
        }
        return chunk;
    }

    public int read() throws IOException {
        LazyBytes c = current();
        if (c == null) {
            return -1;
        }
        return 0xff & c.data[position++];
    }

    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        LazyBytes c = current();
        if (c == null) {
            return -1;
        }
        int count = Math.min(len, c.data.length - position);
        System.arraycopy(c.data, position, b, off, count);
        position += count;
        return count;
    }

    public long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n) {
            LazyBytes c = current();
            if (c == null) {
                break;
            }
            int count = (int) Math.min(n - skipped, c.data.length - position);
            position += count;
            skipped += count;
        }
        return skipped;
    }
}
