package unnamed;

/**
 * A segment of a JPEG file: its marker and length, read in big-endian order.
 */
public abstract class TagDescriptor extends ByteOrderedReader {
    public final int tagType;
    public final int length;

    public TagDescriptor(int tagType, int length) {
        super(77);
        this.tagType = tagType;
        this.length = length;
    }

    /** The name of the segment, with its description. */
    public abstract String getTagName();

    /** The marker in hexadecimal, with the segment's length. */
    public String getDescription() {
        return "0x" + Integer.toHexString(tagType) + " (" + length + ")";
    }

    public String toString() {
        return "[" + getTagName() + "]";
    }
}
