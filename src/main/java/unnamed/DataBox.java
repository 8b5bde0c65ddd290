package unnamed;

/**
 * The record of a drawing object of a sheet (a chart, a picture, a comment box...): its sub-records, kept as they
 * are read.
 */
public final class DataBox extends AbstractRecord {

    public static final short TYPE_CODE = 0x005D;

    private final byte[] data;

    public DataBox(DataInput in) {
        data = in.readRemainder();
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
