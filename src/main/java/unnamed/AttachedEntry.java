package unnamed;

/**
 * The record that continues the record before it: the data that did not fit into that one.
 */
public final class AttachedEntry extends BytesRecord {

    public static final short TYPE_CODE = 0x003C;

    public AttachedEntry(DataInput in) {
        super(in.readRemainder());
    }

    public byte[] getContent() {
        return getData();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }
}
