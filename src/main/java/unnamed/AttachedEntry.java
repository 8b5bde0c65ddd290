package unnamed;

/**
 * The record that continues the record before it: the data that did not fit into that one.
 */
public final class AttachedEntry extends AbstractRecord {

    public static final short TYPE_CODE = 0x003C;

    private final byte[] content;

    public AttachedEntry(DataInput in) {
        content = in.readRemainder();
    }

    public byte[] getContent() {
        return content.clone();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getDataSize() {
        return content.length;
    }

    @Override
    public void write(DataWriter out) {
        out.write(content);
    }
}
