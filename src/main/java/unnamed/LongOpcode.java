/*
 * A singleton binary operator with byte code 5 that renders as its two operands around '*'.
 */
package unnamed;

/**
 * The operator that multiplies two numbers.
 */
public final class LongOpcode extends SingleByteValue {

    public static final byte CODE = 0x05;

    public static final SingleByteValue INSTANCE = new LongOpcode();

    private static final String SYMBOL = "*";

    private LongOpcode() {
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
        // Only operands[0] and operands[1] are used, with no spaces or brackets: "a" and "b" give
        // "a*b".
        StringBuffer buffer = new StringBuffer();
        buffer.append(operands[0]);
        buffer.append(SYMBOL);
        buffer.append(operands[1]);
        return buffer.toString();
    }
}
