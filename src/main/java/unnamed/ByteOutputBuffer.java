package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * A growing byte buffer of a given starting capacity.
 */
public class ByteOutputBuffer extends ByteArrayOutputStream {
    public ByteOutputBuffer(int capacity) {
        super(capacity);
    }

    /** A copy of the bytes written so far. */
    public byte[] getBytes() {
        return toByteArray();
    }
}
