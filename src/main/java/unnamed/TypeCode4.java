/*
 * Value that wraps an int code, with shared instances for eight codes and a text description for
 * any code. The constructor is private, so fromCode returns the same object for the same code.
 * Node3 compares these values by code, and Literal renders its ints through describe.
 */
package unnamed;

public final class TypeCode4 implements Value {

    public static final TypeCode4 ZERO = new TypeCode4(0);
    public static final TypeCode4 SEVEN = new TypeCode4(7);
    public static final TypeCode4 FIFTEEN = new TypeCode4(15);
    public static final TypeCode4 TWENTY_THREE = new TypeCode4(23);
    public static final TypeCode4 TWENTY_NINE = new TypeCode4(29);
    public static final TypeCode4 THIRTY_SIX = new TypeCode4(36);
    public static final TypeCode4 FORTY_TWO = new TypeCode4(42);
    public static final TypeCode4 NEGATIVE_SIXTY = new TypeCode4(-60);

    private int code;

    private static final int NEGATIVE_THIRTY = -30;
    private static final int NEGATIVE_SIXTY_CODE = -60;
    private static final Placeholder2 PLACEHOLDER = null;

    static {
        Placeholder2 placeholder = PLACEHOLDER;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer(64);
        buffer.append(getClass().getName()).append(Binder.decode(""));
        buffer.append(describe(code));
        buffer.append(Spline2.xorDecode(""));
        return buffer.toString();
    }

    public int getCode() {
        return code;
    }

    private TypeCode4(int key) {
        this.code = key;
    }

    /**
     * Codes known to Placeholder2 take its section name first. Of the rest, -60 and -30 get fixed
     * text, and any other code is embedded in a generic text. describe accepts any int, including
     * -30, which fromCode rejects.
     */
    public static String describe(int code) {
        if (Placeholder2.isKnownSection(code)) {
            return Placeholder2.sectionName(code);
        }

        switch (code) {
            case NEGATIVE_SIXTY_CODE:
                return Binder.decode("");
            case -30:
                return Spline2.xorDecode("");
            default:
                return Binder.decode("") + code + Spline2.xorDecode("");
        }
    }

    public static TypeCode4 fromCode(int code) {
        // Only the eight codes that have constants are accepted. Any other code, for example 1,
        // throws a RuntimeException that carries the code.
        switch (code) {
            case 0:
                return ZERO;
            case 7:
                return SEVEN;
            case 15:
                return FIFTEEN;
            case 23:
                return TWENTY_THREE;
            case 29:
                return TWENTY_NINE;
            case 36:
                return THIRTY_SIX;
            case 42:
                return FORTY_TWO;
            case NEGATIVE_SIXTY_CODE:
                return NEGATIVE_SIXTY;
            default:
                throw new RuntimeException(Binder.decode("")
                        + code + Spline2.xorDecode(""));
        }
    }
}
