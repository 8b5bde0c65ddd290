/*
 * Singleton binary operator token, identified by CODE, that renders its operands in infix form.
 */
package unnamed;

/**
 * The operator that tells whether the first operand is greater than the second.
 */
public final class DupOpcode extends SingleByteValue {

    public static final byte CODE = 0x0D;

    public static final SingleByteValue INSTANCE = new DupOpcode();

    private static final String SYMBOL = ">";

    private DupOpcode() {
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
        // Writes the two operand texts around the greater-than sign with no spaces or parentheses,
        // e.g. {"x", "1"} gives "x>1"; operands needs at least two entries.
        StringBuffer buffer = new StringBuffer();
        buffer.append(operands[0]);
        buffer.append(SYMBOL);
        buffer.append(operands[1]);
        return buffer.toString();
    }
}
