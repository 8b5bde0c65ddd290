/*
 * Output stream wrapper that passes writes to a destination while counting bytes. It refuses any
 * write that would push the running total past a fixed limit. checkLimit runs before each
 * forwarded write, so a rejected write sends nothing and leaves the count as it was. close does
 * nothing, leaving the destination open for whoever owns it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public final class LimitedOutputStream extends OutputStream {

    private final OutputStream out;
    private final int limit;
    private int written;

    @Override
    public void close() {
    }

    private void checkLimit(int additionalBytes) throws IOException {
        // With limit 10 and 8 bytes written, a 2-byte write passes but a 3-byte write throws.
        if (written + additionalBytes > limit) {
            throw new IOException(StreamText.decode(""));
        }
        written += additionalBytes;
    }

    @Override
    public void write(int b) throws IOException {
        checkLimit(1);
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        checkLimit(len);
        out.write(b, off, len);
    }

    @Override
    public void write(byte[] b) throws IOException {
        // This goes through the ranged write, so the bytes are counted exactly once.
        write(b, 0, b.length);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    public LimitedOutputStream(OutputStream destination, int limitBytes) {
        out = destination;
        limit = limitBytes;
        written = 0;
    }

    public void padTo(int targetSize, byte padByte) throws IOException {
        // After 8 counted bytes, padTo(16, b) writes 8 copies of b straight to the destination
        // without adding them to the count; a target at or below the count writes nothing.
        if (targetSize > written) {
            byte[] padding = new byte[targetSize - written];
            Arrays.fill(padding, padByte);
            out.write(padding);
        }
    }
}
