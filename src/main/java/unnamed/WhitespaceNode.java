package unnamed;

/**
 * The token that marks an area expression: a reserved int and the length of the sub-expression that follows.
 */
public final class WhitespaceNode extends CloneableNode {

    public static final byte CODE = 0x26;
    private static final int SIZE = 7;

    private final int reserved;
    private final int length;

    public WhitespaceNode(BitDecoder in) {
        this.reserved = in.readInt();
        this.length = in.readUShort();
    }

    @Override
    public int getSize() {
        return SIZE;
    }

    @Override
    public void write(DataWriter out) {
        out.writeByte(CODE + getFlagBits());
        out.writeInt(reserved);
        out.writeShort(length);
    }

    @Override
    public byte getTypeCode() {
        return CLASS_VALUE;
    }

    @Override
    public String getLabel() {
        return decodeText("");
    }
}
