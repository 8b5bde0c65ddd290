/*
 * A singleton two-operand operator with byte code 0x0E that renders as its two operands joined by
 * "<>".
 */
package unnamed;

/**
 * The operator that tells whether the two operands differ.
 */
public final class AddOpcode extends SingleByteValue {

    public static final byte CODE = 0x0E;

    public static final SingleByteValue INSTANCE = new AddOpcode();

    private static final String SYMBOL = "<>";

    /**
     * The constructor is private, so INSTANCE is the only object.
     */
    private AddOpcode() {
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
        // Needs at least two operands; ["a", "b"] gives "a<>b".
        StringBuffer buffer = new StringBuffer();
        buffer.append(operands[0]);
        buffer.append(SYMBOL);
        buffer.append(operands[1]);
        return buffer.toString();
    }
}
