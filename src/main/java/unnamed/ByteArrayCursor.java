/*
 * An OutputStream that stores each byte into the caller's array at a moving index, and throws
 * IOException once the index reaches the array's end.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes into a byte array, from a given index on.
 */
public class ByteArrayCursor extends OutputStream {
    private final byte[] buffer;
    private int index;

    public ByteArrayCursor(byte[] buffer, int index) {
        this.buffer = buffer;
        this.index = index;
    }

    public void write(int b) throws IOException {
        if (index >= buffer.length) {
            throw new IOException(index + " >= " + buffer.length);
        }
        // Only the low eight bits of the int are kept, and getIndex then reports the next free
        // slot.
        buffer[index++] = (byte) b;
    }

    public int getIndex() {
        return index;
    }
}
