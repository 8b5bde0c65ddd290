package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility class with stream helper functions.
 *
 */
public final class StreamUtils {

    public static void copy(InputStream from, OutputStream to) throws IOException {
        byte[] bytes = new byte[4096];
        int len = 0;
        while ((len = from.read(bytes)) != -1) {
            if(len > 0) {
                to.write(bytes, 0, len);
            }
        }
    }

    private StreamUtils() {
    }

    public static String unscramble(Object param) {
        String value = (String)param;
        char[] result = new char[value.length()];
        int len = value.length();
        int odd = 2 << 3 ^ 4;
        int pos = len - 1;
        int even = (2 ^ 5) << 4 ^ 1;
        for (;;)
            if (pos >= 0) {
                result[pos] = (char)(value.charAt(pos--) ^ even);
                if (pos >= 0)
                    result[pos] = (char)(value.charAt(pos--) ^ odd);
                else
                    break;
            } else
                break;
        return new String(result);
    }

    /**
     * Reads enough bytes to fill the whole buffer, unless the end of the stream
     * is reached first.
     *
     * @param in stream to read bytes from
     * @param b buffer to read into
     * @return the number of bytes read, or -1 if the stream ended before any byte was read
     * @throws IOException if reading fails
     */
    public static int readFully(InputStream in, byte[] b) throws IOException {
        return readFullyInRange(in, b, 0, b.length);
    }

    public static byte[] readAllBytes(InputStream is) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] bytes = new byte[4096];
        int len = 0;
        while (len != -1) {
            len = is.read(bytes);
            if (len > 0) {
                bout.write(bytes, 0, len);
            }
        }

        return bout.toByteArray();
    }

    /**
     * Reads enough bytes to fill the given range of the buffer, unless the end
     * of the stream is reached first.
     *
     * @param in stream to read bytes from
     * @param b buffer to read into
     * @param off offset where to start reading in the array
     * @param len how much to read of the stream
     * @return the number of bytes read, or -1 if the stream ended before any byte was read
     * @throws IOException if reading fails
     *
     */
    public static int readFullyInRange(InputStream in, byte[] b, int off, int len) throws IOException {
        int numBytes = 0;
        do {
            int count = in.read(b, off + numBytes, len - numBytes);
            if (count < 0) {
                return numBytes == 0 ? -1 : numBytes;
            } else {
                numBytes += count;
            }
        } while (numBytes != len);

        return numBytes;
    }
}
