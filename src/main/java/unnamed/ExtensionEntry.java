package unnamed;

import java.util.Arrays;

/**
 * The record of the drawing objects that the sheets share: its data, to which the data of the records of this kind
 * that follow it, and of the records that continue it, are added.
 */
public final class ExtensionEntry extends AbstractRecord {

    public static final short TYPE_CODE = 0x00EB;

    private byte[] data;

    public ExtensionEntry(DataInput in) {
        data = in.readRemainder();
    }

    /** Joins the data of a record of this kind that follows this one. */
    public void addExtension(ExtensionEntry next) {
        addContent(next.data);
    }

    /** Adds the data of a record that continues this one. */
    public void addContent(byte[] content) {
        int length = data.length;
        data = Arrays.copyOf(data, length + content.length);
        System.arraycopy(content, 0, data, length, content.length);
    }

    public byte[] getData() {
        return data.clone();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getDataSize() {
        return data.length;
    }

    @Override
    public void write(DataWriter out) {
        out.write(data);
    }
}
