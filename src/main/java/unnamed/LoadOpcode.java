package unnamed;

/**
 * The operator that tells whether the first operand is less than or equal to the second.
 */
public final class LoadOpcode extends SingleByteValue {

    public static final byte CODE = 0x0A;

    public static final SingleByteValue INSTANCE = new LoadOpcode();

    private static final String SYMBOL = "<=";

    private LoadOpcode() {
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
