/*
 * Evaluates the one argument at the given row and column, converts it to a double and returns it
 * divided by 100, so 50 gives 0.5; a failed conversion returns its error code as the value.
 */
package unnamed;

/**
 * The percent operator: a number divided by a hundred.
 */
public final class FieldHandler extends AbstractCombiner {

    public static final Function2 INSTANCE = new FieldHandler();

    private FieldHandler() {
    }

    public Value combineOne(int row, int column, Value arg) {
        try {
            double d = FunctionUtils.toDouble(FunctionUtils.getSingleValue(arg, row, column));
            return new NumberValue(d / 100);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }
}
