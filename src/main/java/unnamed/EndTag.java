package unnamed;

/**
 * The record that ends a stream of records: its type and a data length of zero.
 */
public final class EndTag extends Event {

    public static final short TYPE_CODE = 0x0A;

    public static final int ENCODED_SIZE = 4;

    public static final EndTag INSTANCE = new EndTag();

    private EndTag() {
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int size() {
        return ENCODED_SIZE;
    }

    @Override
    public int writeTo(int offset, byte[] data) {
        ByteSegmentReader out = new ByteSegmentReader(data, offset, ENCODED_SIZE);
        out.writeShort(TYPE_CODE);
        out.writeShort(0);
        return ENCODED_SIZE;
    }
}
