package unnamed;

/**
 * The operator that tells whether the first operand is greater than or equal to the second.
 */
public final class PushOpcode extends SingleByteValue {

    public static final byte CODE = 0x0C;

    public static final SingleByteValue INSTANCE = new PushOpcode();

    private static final String SYMBOL = ">=";

    private PushOpcode() {
    }

    @Override
    public byte value() {
        return CODE;
    }

    @Override
    public int getArity() {
        return 2;
    }

    @Override
    public String join(String[] operands) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(operands[0]);
        buffer.append(SYMBOL);
        buffer.append(operands[1]);
        return buffer.toString();
    }
}
