/*
 * Wraps an output stream, forwards every write, flush and close to it, and keeps a running total
 * of the bytes passed on. The static decode helpers do not touch the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream2 extends OutputStream {

    /**
     * Counts bytes handed to the wrapped stream, which may still be buffering them.
     */
    private long count = 0;

    private final OutputStream out;

    /**
     * Overridden so the whole array goes to the wrapped stream in one call and is counted once,
     * not through the inherited path into the offset variant.
     */
    public void write(byte[] bytes) throws IOException {
        out.write(bytes);
        // The count is raised only after the delegate returns, so a write that throws adds
        // nothing.
        count += bytes.length;
    }

    public long getCount() {
        return count;
    }

    public CountingOutputStream2(OutputStream out) {
        this.out = out;
    }

    public void write(final byte[] b, final int off, final int len) throws IOException {
        out.write(b, off, len);
        count += len;
    }

    public void write(final int b) throws IOException {
        out.write(b);
        count++;
    }

    public void close() throws IOException {
        out.close();
    }

    // Decodes a string by XOR-ing its characters from the end with two alternating keys.
    public static String xorDecode(Object encodedText) {
        String encoded = (String) encodedText;
        int length = encoded.length();
        char[] buffer = new char[length];
        int secondKey = (3 ^ 5) << 4 ^ 4 << 1;
        int index = length - 1;
        int firstKey = 2 << 3 ^ 2;
        while (index >= 0) {
            buffer[index] = (char) (encoded.charAt(index) ^ firstKey);
            index--;
            // For an odd-length string the last character processed is index 0 under the first
            // key, so the loop stops here.
            if (index < 0) {
                break;
            }
            buffer[index] = (char) (encoded.charAt(index) ^ secondKey);
            index--;
        }
        return new String(buffer);
    }

    public void flush() throws IOException {
        out.flush();
    }

    /**
     * Returns its argument cast to String without changing it.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}
