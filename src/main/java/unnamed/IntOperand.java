package unnamed;

/**
 * The token that marks a function that returns a reference: the length of the sub-expression that follows.
 */
public final class IntOperand extends CloneableNode {

    public static final byte CODE = 0x29;
    private static final int SIZE = 3;

    private final int length;

    public IntOperand(BitDecoder in) {
        this.length = in.readUShort();
    }

    @Override
    public int getSize() {
        return SIZE;
    }

    @Override
    public void write(DataWriter out) {
        out.writeByte(CODE + getFlagBits());
        out.writeShort(length);
    }

    @Override
    public byte getTypeCode() {
        return CLASS_REF;
    }

    @Override
    public String getLabel() {
        return decodeText("");
    }
}
