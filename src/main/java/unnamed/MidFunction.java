/*
 * Evaluates the three arguments at the given cell, returns any evaluation error code as the
 * result, and otherwise takes a substring.
 */
package unnamed;

/**
 * Takes the characters of a text from a start position, at most the count given.
 */
public final class MidFunction extends ValueFunction2 {

    public Value evaluate(int row, int column, Value textArg, Value startArg, Value countArg) {
        String text;
        int start;
        int count;
        try {
            text = Operator.evaluateString(textArg, row, column);
            // Converts the 1-based start to 0-based: text "abcdef" with start 2 and count 3 gives
            // substring(1, 4), which is "bcd".
            start = Operator.evaluateInt(startArg, row, column) - 1;
            count = Operator.evaluateInt(countArg, row, column);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
        if (start < 0 || count < 0) {
            return TypeCode4.FIFTEEN;
        }
        int length = text.length();
        // A start past the end yields empty text rather than an error.
        if (start > length) {
            return new StringValue("");
        }
        return new StringValue(text.substring(start, Math.min(start + count, length)));
    }
}
