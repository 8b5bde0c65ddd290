package unnamed;

/**
 * A formula entered once for a range of cells, as an array: the range, the option flags, then the
 * formula's bytes, kept as they are.
 */
public final class FieldNode extends RangeRecord {
    public static final short TYPE_CODE = 0x0221;
    private final int options;
    private final byte[] formula;

    public FieldNode(final DataInput in) {
        super(in);
        options = in.readUShort();
        formula = in.readRemainder();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    public int getOptions() {
        return options;
    }

    @Override
    public int getContentLength() {
        return 2 + formula.length;
    }

    @Override
    public void writeContent(final DataWriter out) {
        out.writeShort(options);
        out.write(formula);
    }
}
