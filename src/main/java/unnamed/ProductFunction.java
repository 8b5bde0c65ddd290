/*
 * Compares the text values of the two arguments with String.equals, case counted, giving a
 * boolean; an error while evaluating either one gives its error code instead.
 */
package unnamed;

/**
 * Tests whether two texts are the same, case counted.
 */
public final class ProductFunction extends TwoArgFunction {

    public Value applyBinary(int row, int column, Value arg0, Value arg1) {
        try {
            String a = Operator.evaluateString(arg0, row, column);
            String b = Operator.evaluateString(arg1, row, column);
            return BooleanConstant.of(a.equals(b));
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }
}
