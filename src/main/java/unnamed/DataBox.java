package unnamed;

/**
 * The record of a drawing object of a sheet (a chart, a picture, a comment box...): its sub-records, kept as they
 * are read.
 */
public final class DataBox extends BytesRecord {

    public static final short TYPE_CODE = 0x005D;

    public DataBox(DataInput in) {
        super(in.readRemainder());
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }
}
