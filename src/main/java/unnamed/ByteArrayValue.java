/*
 * Named value that keeps the byte array passed in by reference, so the caller and this value share
 * it; size reports its length and writeTo writes it whole.
 */
package unnamed;

import java.io.IOException;

public class ByteArrayValue extends BaseValue {
    private final String name;
    private final byte[] data;

    public ByteArrayValue(final String name, final byte[] data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return this.name;
    }

    public int size() {
        return this.data.length;
    }

    public void writeTo(final EndianDataWriter out) throws IOException, WrappedException {
        out.write(this.data);
    }

    /**
     * Overwrites the shared array in place, so the new length must match exactly; a mismatch
     * throws before any byte changes.
     */
    public void replaceData(final byte[] newData) throws WrappedException {
        if (data.length != newData.length) {
            throw new WrappedException(com.drew.metadata.gif.Con.j("") + data.length + IndexPairRange.unscramble("") + newData.length);
        }
        System.arraycopy(newData, 0, this.data, 0, newData.length);
    }
}
