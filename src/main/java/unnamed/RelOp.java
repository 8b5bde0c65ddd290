/*
 * Immutable relational operator holding a symbol and a numeric code, with NONE and six comparisons
 * as shared constants. fromString maps the leading characters of a text to one of these constants.
 * test then applies the operator either to a boolean or to an int compared against zero, such as a
 * compareTo result.
 */
package unnamed;

import jj2000.j2k.util.nUl;

public final class RelOp {

    /**
     * These initializers read the CODE_ constants declared further down. That works because static
     * final ints with constant initializers are constant variables, whose values are fixed before
     * any static initializer runs.
     */
    public static final RelOp NONE = create("", RelOp.CODE_NONE);
    public static final RelOp EQ = create(nUl.j(""),
            RelOp.CODE_EQ);
    public static final RelOp NE = create(CodecFacade.lookupString(""),
            RelOp.CODE_NE);
    public static final RelOp LE = create(nUl.j(""),
            RelOp.CODE_LE);
    public static final RelOp LT = create("",
            RelOp.CODE_LT);
    public static final RelOp GT = create("",
            RelOp.CODE_GT);

    public static final RelOp GE = create(CodecFacade.lookupString(""),
            RelOp.CODE_GE);

    public static final int CODE_GT = 5;

    public static final int CODE_NONE = 0;

    public static final int CODE_GE = 6;

    public static final int CODE_NE = 2;

    public static final int CODE_EQ = 1;

    public static final int CODE_LT = 4;

    public static final int CODE_LE = 3;

    private final String symbol;

    private final int code;



    private static RelOp create(String symbol, int code) {
        return new RelOp(symbol, code);
    }


    @Override
    public String toString() {
        // Builds the class name followed by the symbol, placed between two fixed pieces of text.
        StringBuffer buffer = new StringBuffer(64);
        buffer.append(getClass().getName());
        buffer.append(nUl.j(""));
        buffer.append(symbol);
        buffer.append(CodecFacade.lookupString(""));
        return buffer.toString();
    }

    /**
     * Only NONE, EQ and NE apply to booleans: NONE and EQ return the value as is, and NE negates
     * it. Ordering codes throw.
     */
    public boolean test(boolean value) {

        switch (code) {
            case CODE_NONE:
            case CODE_EQ:
                return value;
            case CODE_NE:
                return !value;
            default:
                throw new RuntimeException(nUl.j("")
                        + symbol + "");
        }
    }

    /**
     * Tests the sign of value. For -3, LT, LE and NE give true, while EQ, GT and GE give false.
     * NONE behaves like EQ.
     */
    public boolean test(int value) {

        switch (code) {
            case CODE_NONE:
            case CODE_EQ:
                return (value == 0);
            case CODE_NE:
                return (value != 0);
            case CODE_LE:
                return (value <= 0);
            case CODE_LT:
                return (value < 0);
            case CODE_GT:
                return (value > 0);
            case CODE_GE:
                return (value >= 0);

            default:
                throw new RuntimeException(CodecFacade.lookupString("")
                        + symbol + "");
        }
    }


    private RelOp(String symbol, int code) {
        this.symbol = symbol;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Looks at no more than the first two characters: "<=" gives LE, "<>" gives NE, "<" gives LT,
     * ">=" gives GE, ">" gives GT, and a leading '=' gives EQ. Empty text or any other first
     * character gives NONE, so "!=" maps to NONE.
     */
    public static RelOp fromString(String text) {
        int length = text.length();

        if (length < 1) return NONE;

        char ch = text.charAt(0);

        switch (ch) {
            case '<':
                // Anything after the operator is ignored, so "<=5" still gives LE and "<x" gives
                // LT.
                if (length > 1) {
                    switch (text.charAt(1)) {
                        case '=':
                            return LE;

                        case '>':
                            return NE;
                    }
                }
                return LT;

            case '=':
                return EQ;

            case '>':
                if (length > 1) {
                    switch (text.charAt(1)) {
                        case '=':
                            return GE;
                    }
                }
                return GT;
        }

        return NONE;
    }

    /**
     * Length of the stored symbol text, which comes from the constant chosen, not from the text
     * that was parsed.
     */
    public int getSymbolLength() {
        return symbol.length();
    }

    public String getSymbol() {
        return symbol;
    }
}
