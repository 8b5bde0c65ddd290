/*
 * The base for functions: subclasses implement compute, which may throw ErrorCodeException, and
 * callers use apply, which turns that exception into its error value. The static fields are shared
 * instances of concrete function classes. The evaluate helpers first resolve an argument to a
 * single value for the given source row and column, then convert it to double, int or text.
 */
package unnamed;

public abstract class Operator implements Function2 {
    /**
     * The two BooleanFunction instances differ only in their constructor flag, as do the two
     * FindFunction instances.
     */
    public static final Function2 AND_FALSE = new BooleanFunction(false);
    public static final String EMPTY = "";
    public static final Function2 AND_TRUE = new BooleanFunction(true);
    public static final Function2 COUNT = new CountFunction();
    public static final Function2 MID = new MidFunction();
    public static final Function2 LOWER = new LowerFunction();
    public static final Function2 MAX_TRUE = new FindFunction(true);
    public static final Function2 CONCAT = new ConcatFunction();
    public static final Function2 NOT = new StringValueFactory();
    public static final Function2 MAX = new CaseFactory();
    public static final Function2 MIN = new TrimmingStringConverter();
    public static final Function2 PRODUCT = new ProductFunction();
    public static final Function2 MAX_FALSE = new FindFunction(false);

    public abstract Value compute(Value[] args, int srcRowIndex, int srcColumnIndex)
            throws ErrorCodeException;

    /**
     * Returns the error value of an {@link ErrorCodeException} instead of throwing it.
     */
    public final Value apply(Value[] ops, int srcRowIndex, int srcColumnIndex) {
        try {
            return compute(ops, srcRowIndex, srcColumnIndex);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }

    /**
     * Resolution or conversion failures surface as ErrorCodeException, which apply turns into an
     * error value when it reaches compute's caller.
     */
    public final static double evaluateDouble(Value x, int srcRowIndex, int srcColumnIndex) throws ErrorCodeException {
        Value staticValue = FunctionUtils.resolveSingleValue(x, srcRowIndex, srcColumnIndex);
        return FunctionUtils.toDouble(staticValue);
    }

    public final static int evaluateInt(Value x, int srcRowIndex, int srcColumnIndex) throws ErrorCodeException {
        Value staticValue = FunctionUtils.resolveSingleValue(x, srcRowIndex, srcColumnIndex);
        return FunctionUtils.toInt(staticValue);
    }

    public final static String evaluateString(Value x, int srcRowIndex, int srcColumnIndex) throws ErrorCodeException {
        Value staticValue = FunctionUtils.resolveSingleValue(x, srcRowIndex, srcColumnIndex);
        return FunctionUtils.toText(staticValue);
    }
}
