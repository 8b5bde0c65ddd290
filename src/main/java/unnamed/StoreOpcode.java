/*
 * A single shared binary operator with byte code 0x09, which renders its two operands as
 * first<second with no spaces.
 */
package unnamed;

/**
 * The operator that tells whether the first operand is less than the second.
 */
public final class StoreOpcode extends SingleByteValue {

    public static final byte CODE = 0x09;

    public static final SingleByteValue INSTANCE = new StoreOpcode();

    private static final String SYMBOL = "<";

    private StoreOpcode() {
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
        // Only operands[0] and operands[1] are read, so a shorter array throws
        // ArrayIndexOutOfBoundsException and extra entries are ignored; {"A1","3"} gives A1<3.
        StringBuffer buffer = new StringBuffer();
        buffer.append(operands[0]);
        buffer.append(SYMBOL);
        buffer.append(operands[1]);
        return buffer.toString();
    }
}
