/*
 * Copies every byte written to a wrapped stream into an in-memory buffer, so everything sent can
 * later be read back with toByteArray.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TeeOutputStream extends OutputStream {
    private final OutputStream out;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public byte[] toByteArray() {
        return this.buffer.toByteArray();
    }

    /**
     * Only the single-byte write is overridden, so array writes use OutputStream's default loop
     * through this method.
     */
    @Override
    public void write(int b) throws IOException {
        // If the wrapped write throws, the byte is never buffered, so the buffer holds only bytes
        // the target accepted.
        this.out.write(b);
        this.buffer.write(b);
    }

    /**
     * Rebuilds a string from its last character backwards, XORing characters with two keys in
     * turn, starting with seed2 on the last one; the argument must be a String.
     */
    public static String unscrambleString(Object obj) {
        Object content = obj;
        int customKey = 4 << 3 ^ 1;
        String resultString;
        int inputLength = (resultString = (String) content).length();
        char[] resultChars = new char[inputLength];
        int seed1 = 4 << 3 ^ 2;
        int idx = inputLength - 1;
        int seed2 = (2 ^ 5) << 4 ^ 4 << 1;

        while (idx >= 0) {
            int pos = idx;
            char originalChar = resultString.charAt(idx--);
            char processedChar = (char) (originalChar ^ seed2);
            resultChars[pos] = processedChar;
            if (idx < 0)
                break;
            pos = idx;
            resultChars[pos] = (char) (resultString.charAt(idx--) ^ seed1);
        }
        return new String(resultChars);
    }

    /**
     * Closes only the wrapped stream; the buffer stays readable afterwards.
     */
    @Override
    public void close() throws IOException {
        out.close();
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    public TeeOutputStream(OutputStream out) {
        this.out = out;
    }
}
