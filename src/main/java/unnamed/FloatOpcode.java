/*
 * One shared instance stands for the binary power operator. join reads exactly operands[0] and
 * operands[1] and writes them infix; for example, {"2", "3"} gives 2^3.
 */
package unnamed;

/**
 * The operator that raises the first number to the power of the second.
 */
public final class FloatOpcode extends SingleByteValue {

    public static final byte CODE = 0x07;

    public static final SingleByteValue INSTANCE = new FloatOpcode();

    private static final String SYMBOL = "^";

    private FloatOpcode() {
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
        // The operands are joined as given, with no parentheses added around either.
        StringBuffer buffer = new StringBuffer();
        buffer.append(operands[0]);
        buffer.append(SYMBOL);
        buffer.append(operands[1]);
        return buffer.toString();
    }
}
