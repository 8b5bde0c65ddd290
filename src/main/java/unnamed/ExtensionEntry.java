package unnamed;

/**
 * The record of the drawing objects that the sheets share: its data, to which the data of the records of this kind
 * that follow it, and of the records that continue it, are added.
 */
public final class ExtensionEntry extends BytesRecord {

    public static final short TYPE_CODE = 0x00EB;

    public ExtensionEntry(DataInput in) {
        super(in.readRemainder());
    }

    /** Joins the data of a record of this kind that follows this one. */
    public void addExtension(ExtensionEntry next) {
        append(next.getData());
    }

    /** Adds the data of a record that continues this one. */
    public void addContent(byte[] content) {
        append(content);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }
}
