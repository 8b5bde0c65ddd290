/*
 * Wraps another stream and appends each byte delivered by the single-byte read to an in-memory
 * buffer; recordedBytes returns a copy of everything recorded so far.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** an InputStream that keeps a copy of every byte read through it */
public class RecordingInputStream extends InputStream {
    private final InputStream source;
    private final ByteArrayOutputStream recorded = new ByteArrayOutputStream();

    public RecordingInputStream (InputStream source) {
        this.source = source;
    }

    @Override
    public int read () throws IOException {
        int next = source.read();
        // The end-of-stream value -1 is not data, so only real bytes are stored.
        if (next != -1) recorded.write(next);
        return next;
    }

    @Override
    public int available() throws IOException {
        return source.available ();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
    public byte [] recordedBytes () {
        return recorded.toByteArray();
    }
}
