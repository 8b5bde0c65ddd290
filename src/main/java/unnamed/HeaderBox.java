package unnamed;

import java.util.Arrays;

/**
 * The record of the drawing objects of a sheet: its data, to which the data of the records that continue it are
 * added.
 */
public final class HeaderBox extends AbstractRecord {

    public static final short TYPE_CODE = 0x00EC;

    private byte[] data;

    public HeaderBox() {
        data = new byte[0];
    }

    public HeaderBox(DataInput in) {
        data = in.readRemainder();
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
