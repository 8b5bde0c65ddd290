/*
 * Singleton binary operator token, identified by CODE, that renders its operands in infix form.
 */
package unnamed;

/**
 * The operator that subtracts the second number from the first.
 */
public final class DoubleOpcode extends SingleByteValue {

    public static final byte CODE = 0x04;

    public static final SingleByteValue INSTANCE = new DoubleOpcode();

    private static final String SYMBOL = "-";

    private DoubleOpcode() {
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
        // Writes the two operand texts around the minus sign with no spaces or parentheses, e.g.
        // {"a", "b"} gives "a-b"; operands needs at least two entries.
        StringBuffer buffer = new StringBuffer();
        buffer.append(operands[0]);
        buffer.append(SYMBOL);
        buffer.append(operands[1]);
        return buffer.toString();
    }
}
