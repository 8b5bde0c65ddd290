/*
 * Computes logarithms of formula values: with one argument in base 10, with two using the second
 * argument as the base. Evaluation errors are returned as error values.
 */
package unnamed;

/**
 * 对数函数
 */
public final class LogFunction2 extends MultiArgFunction {

    public Value evaluate(int srcRowIndex, int srcColumnIndex, Value arg0, Value arg1) {
        try {
            double v0 = AbstractFunction.evaluate(arg0, srcRowIndex, srcColumnIndex);
            double v1 = AbstractFunction.evaluate(arg1, srcRowIndex, srcColumnIndex);
            double result = Math.log(v0);
            double base = v1;
            // For base e the natural log is already the answer; other bases divide by ln(base),
            // e.g. 8 in base 2 gives 2.079 / 0.693 = 3.
            if (base != Math.E) {
                result /= Math.log(base);
            }
            // Log of 0 gives -Infinity and base 1 divides by zero, so results pass through
            // checkFinite before a number is built.
            AbstractFunction.checkFinite(result);
            return new NumberValue(result);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }

    public Value evaluate(int srcRowIndex, int srcColumnIndex, Value arg0) {
        try {
            double v0 = AbstractFunction.evaluate(arg0, srcRowIndex, srcColumnIndex);
            double result = Math.log(v0) / AbstractFunction.LN_10;
            AbstractFunction.checkFinite(result);
            return new NumberValue(result);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }
}
