package unnamed;

import java.util.Arrays;

/**
 * A 16-byte class identifier, read from and written to a byte array at a given offset.
 */
public class SubBlock {
    public static final int LENGTH = 16;

    private final byte[] bytes = new byte[LENGTH];

    public SubBlock(byte[] src, int offset) {
        System.arraycopy(src, offset, bytes, 0, LENGTH);
    }

    /** Writes the identifier into the array at the offset. */
    public void storeTo(byte[] dst, int offset) throws ArrayIndexOutOfBoundsException {
        System.arraycopy(bytes, 0, dst, offset, LENGTH);
    }

    public void writeTo(byte[] dst, int offset) throws ArrayIndexOutOfBoundsException {
        storeTo(dst, offset);
    }

    public byte[] getBytes() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SubBlock && Arrays.equals(bytes, ((SubBlock) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return HexFormat.toHex(bytes);
    }
}
