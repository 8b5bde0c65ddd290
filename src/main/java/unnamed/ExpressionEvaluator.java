/*
 * Implements a choose-style function: the first argument is evaluated to an integer index, and
 * that index selects which later argument is evaluated and returned.
 */
package unnamed;

public final class ExpressionEvaluator implements Function2 {
    public Value apply(Value[] a, int r, int c) {
        // With fewer than two arguments there is nothing to choose, so the FIFTEEN error value is
        // returned.
        if (a.length < 2) {
            return TypeCode4.FIFTEEN;
        } else {
            try {
                int index = resolveIndex(a[0], r, c);
                // Index 1 picks a[1]. For example, with three arguments only 1 and 2 are valid,
                // and 0 or 3 go to the error branch.
                if (index >= 1 && index < a.length) {
                    Value result = FunctionUtils.apply(a[index], r, c);
                    return result != ValueConstants.UNDEFINED ? result : BlankValue.INSTANCE;
                } else {
                    return TypeCode4.FIFTEEN;
                }
            } catch (ErrorCodeException e) {
                return e.getErrorCode();
            }
        }
    }

    public static int resolveIndex(Value a, int r, int c) throws ErrorCodeException {
        Value value = FunctionUtils.apply(a, r, c);
        return FunctionUtils.toInt(value);
    }
}
