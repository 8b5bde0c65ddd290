/*
 * Singleton binary operator that reports two operands and type code 8, and joins the first two
 * given parts with "&" between them.
 */
package unnamed;

/**
 * Operator that joins two String values with a "&" separator.
 */
public final class AmpersandJoinOperator extends SingleByteValue {

    /**
     * The shared instance.
     */
    public static final SingleByteValue INSTANCE = new AmpersandJoinOperator();

    private static final String SEPARATOR = "&";

    public static final byte TYPE_CODE = 8;

    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private AmpersandJoinOperator() {
    }

    @Override
    public int operandCount() {
        return 2;
    }

    @Override
    public byte value() {
        return (byte) TYPE_CODE;
    }

    @Override
    public String join(String[] parts) {
        // Only parts[0] and parts[1] are read: fewer than two parts throws
        // ArrayIndexOutOfBoundsException, extra parts are ignored, and {"a","b"} gives "a&b".
        StringBuffer joined = new StringBuffer();
        joined.append(parts[0]);
        joined.append(SEPARATOR);
        joined.append(parts[1]);
        return joined.toString();
    }
}
