package unnamed;

/**
 * The number a text reads as; a text that reads as none is an error.
 */
public final class ConditionalFunction extends AbstractCombiner {

    public Value combineOne(int row, int column, Value arg) {
        try {
            Value value = FunctionUtils.getSingleValue(arg, row, column);
            if (value instanceof StringValue) {
                Double number = FunctionUtils.parseDouble(((StringValue) value).getValue());
                return number == null ? TypeCode4.FIFTEEN : new NumberValue(number.doubleValue());
            }
            return new NumberValue(FunctionUtils.toDouble(value));
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }
}
