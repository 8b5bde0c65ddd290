package unnamed;

/** A text chunk of a PNG file: a keyword and its text. */
public abstract class DirectoryDescriptor extends Header {

    public DirectoryDescriptor(int length, int chunkType, int crc, byte[] bytes) {
        super(length, chunkType, crc, bytes);
    }

    /** The keyword. */
    public abstract String getDescription();

    /** The text. */
    public abstract String getName();

    /** The keyword and the text. */
    public abstract Descriptor getDescriptor();
}
