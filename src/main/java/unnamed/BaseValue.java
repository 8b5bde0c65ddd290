package unnamed;

import java.io.IOException;

/**
 * An item of a TIFF file to be written: its place in the file, once assigned, its size and its bytes.
 * The base item holds no bytes.
 */
public class BaseValue {
    private int offset = -1;

    /** The place of the item in the file, or -1 while none is assigned. */
    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** The value that points at this item: its offset. */
    public int getValue() {
        return offset;
    }

    /** Items are ordered by their place in the file. */
    public int getOrder() {
        return offset;
    }

    /** The number of bytes the item writes. */
    public int size() {
        return 0;
    }

    /** Writes the item's bytes. */
    public void writeTo(EndianDataWriter out) throws IOException, WrappedException {
    }

    public String describe() {
        return getClass().getName() + " @" + offset + " (" + size() + ")";
    }
}
