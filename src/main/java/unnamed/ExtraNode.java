package unnamed;

/**
 * A data table over a range of cells: the range, the flags, then the input cells (rows and columns), kept
 * as they are.
 */
public final class ExtraNode extends RangeRecord {
    public static final short TYPE_CODE = 0x0236;
    private final int flags;
    private final byte[] inputs;

    public ExtraNode(final DataInput in) {
        super(in);
        flags = in.readUByte();
        inputs = in.readRemainder();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public int getContentLength() {
        return 1 + inputs.length;
    }

    @Override
    public void writeContent(final DataWriter out) {
        out.writeByte(flags);
        out.write(inputs);
    }
}
