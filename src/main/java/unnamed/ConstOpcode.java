/*
 * A singleton two-operand operator with byte code 3 that joins its operand texts with a plus sign
 * and no spaces.
 */
package unnamed;

/**
 * The operator that adds two numbers.
 */
public final class ConstOpcode extends SingleByteValue {

    public static final byte CODE = 0x03;

    public static final SingleByteValue INSTANCE = new ConstOpcode();

    private static final String SYMBOL = "+";

    private ConstOpcode() {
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
        // Only the first two operands are used; ["A1", "2"] gives A1+2.
        buffer.append(operands[0]);
        buffer.append(SYMBOL);
        buffer.append(operands[1]);
        return buffer.toString();
    }
}
