/*
 * A stateless token shared through one instance, written as a single byte.
 */
package unnamed;

/**
 * The token of parentheses around the expression before it.
 */
public final class WrappingNode extends NonByteValue {

    public static final byte CODE = 0x15;
    private static final int SIZE = 1;

    public static final WrappingNode INSTANCE = new WrappingNode();

    private WrappingNode() {
    }

    @Override
    public int getSize() {
        return SIZE;
    }

    @Override
    public void write(DataWriter out) {
        // The one written byte is CODE plus the flag bits, which fills the whole SIZE.
        out.writeByte(CODE + getFlagBits());
    }

    @Override
    public String getLabel() {
        return decodeText("");
    }
}
