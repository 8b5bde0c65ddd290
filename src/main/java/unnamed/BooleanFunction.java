/*
 * Returns the leading or trailing characters of a text, as chosen at construction. The
 * one-argument form takes a single character.
 */
package unnamed;

/**
 * Takes the first characters of a text, or the last ones: one, or the count given.
 */
public final class BooleanFunction extends MultiArgFunction {

    private final boolean fromStart;

    public BooleanFunction(boolean fromStart) {
        this.fromStart = fromStart;
    }

    public Value evaluate(int row, int column, Value text) {
        return evaluate(row, column, text, new NumberValue(1));
    }

    public Value evaluate(int row, int column, Value textArg, Value countArg) {
        String text;
        int count;
        try {
            text = Operator.evaluateString(textArg, row, column);
            // If an argument cannot be read as text or as an integer, its error code becomes the
            // result.
            count = Operator.evaluateInt(countArg, row, column);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
        // A negative count is an error. A count past the end is capped, so 10 characters of "abc"
        // gives "abc".
        if (count < 0) {
            return TypeCode4.FIFTEEN;
        }
        int length = Math.min(count, text.length());
        if (fromStart) {
            return new StringValue(text.substring(0, length));
        }
        return new StringValue(text.substring(text.length() - length));
    }
}
