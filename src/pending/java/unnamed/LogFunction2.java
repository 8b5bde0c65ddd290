package unnamed;

/**
 * 对数函数
 */
public final class LogFunction2 extends MultiArgFunction {

    public Value logBase(int srcRowIndex, int srcColumnIndex, Value arg0, Value arg1) {
        try {
            double v0 = NumericSupport.evaluate(arg0, srcRowIndex, srcColumnIndex);
            double v1 = NumericSupport.evaluate(arg1, srcRowIndex, srcColumnIndex);
            double result = Math.log(v0);
            double base = v1;
            if (base != Math.E) {
                result /= Math.log(base);
            }
            NumericSupport.checkFinite(result);
            return new NumberValue(result);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }

    public Value log10(int srcRowIndex, int srcColumnIndex, Value arg0) {
        try {
            double v0 = NumericSupport.evaluate(arg0, srcRowIndex, srcColumnIndex);
            double result = Math.log(v0) / NumericSupport.LN_10;
            NumericSupport.checkFinite(result);
            return new NumberValue(result);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }
}
