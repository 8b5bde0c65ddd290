/*
 * Immutable constant of one of several kinds, with a field for each possible payload and kind
 * telling which one holds the value. The factories create kind 0 for doubles, 1 for strings, 4 for
 * booleans and 5 for ints, and format renders the value according to kind.
 */
package unnamed;

public final class Literal {

    private final int intValue;
    private final String stringValue;
    private final double doubleValue;
    private final boolean booleanValue;
    private final int kind;

    /**
     * ofBoolean hands out these two shared instances, so boolean literals can be compared by
     * identity.
     */
    public static final Literal TRUE = new Literal(4, 0.0, true, null, 0);
    public static final Literal FALSE = new Literal(4, 0.0, false, null, 0);

    public boolean getBooleanValue() {
        return booleanValue;
    }

    public Literal(double value) {
        this(0, value, false, null, 0);
    }

    public byte getByteValue() {
        // Keeps only the low eight bits; for example, ofInt(300) gives 44.
        return (byte) intValue;
    }

    public String format() {
        switch (kind) {
            case 0:
                return String.valueOf(doubleValue);
            case 1:
                // A string literal is wrapped in double quotes, so ab is rendered as "ab".
                return '"' + stringValue + '"';
            case 4:
                return booleanValue ? IntRegion.unscrambleString("") : AbstractCodec.decodeString("");
            case 5:
                // Int literals are rendered by TypeCode4.describe, which reads the int as a
                // TypeCode4 code.
                return TypeCode4.describe(intValue);
            default:
                return IntRegion.unscrambleString("") + kind
                        + "";
        }

    }

    public double getDoubleValue() {
        return doubleValue;
    }

    public Literal(String value) {
        this(1, 0.0, false, value, 0);
    }

    private Literal(int kind, double doubleValue, boolean booleanValue, String stringValue, int intValue) {
        this.kind = kind;
        this.doubleValue = doubleValue;
        this.booleanValue = booleanValue;
        this.stringValue = stringValue;
        this.intValue = intValue;
    }

    public int getKind() {
        return kind;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer(64);
        buffer.append(getClass().getName()).append(IntRegion.unscrambleString(""));
        buffer.append(format());
        buffer.append(AbstractCodec.decodeString(""));
        return buffer.toString();
    }

    public static Literal ofInt(int value) {
        return new Literal(5, 0.0, false, null, value);
    }

    public String getStringValue() {
        return stringValue;
    }

    public static Literal ofBoolean(boolean booleanValue) {
        return booleanValue ? TRUE : FALSE;
    }

}
