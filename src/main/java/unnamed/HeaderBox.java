package unnamed;

/**
 * The record of the drawing objects of a sheet: its data, to which the data of the records that continue it are
 * added.
 */
public final class HeaderBox extends BytesRecord {

    public static final short TYPE_CODE = 0x00EC;

    public HeaderBox() {
        super(new byte[0]);
    }

    public HeaderBox(DataInput in) {
        super(in.readRemainder());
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
