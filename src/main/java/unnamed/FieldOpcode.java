/*
 * Singleton unary operator with code 0x14: join writes its single operand followed by the percent
 * sign, so the operand "A1" gives "A1%", and only operands[0] is read.
 */
package unnamed;

/**
 * The percent operator: its one operand divided by a hundred.
 */
public final class FieldOpcode extends SingleByteValue {

    public static final byte CODE = 0x14;

    public static final SingleByteValue INSTANCE = new FieldOpcode();

    private static final String SYMBOL = "%";

    private FieldOpcode() {
    }

    @Override
    public byte value() {
        return CODE;
    }

    @Override
    public int getArity() {
        return 1;
    }

    @Override
    public String join(String[] operands) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(operands[0]);
        buffer.append(SYMBOL);
        return buffer.toString();
    }
}
