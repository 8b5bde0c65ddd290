package unnamed;

/**
 * A numeric function of a formula computed from all the numbers of its arguments.
 */
public abstract class ArrayFunction implements Function2 {

    public final Value apply(Value[] args, int row, int column) {
        try {
            double result = reduce(ValueCollector.collectValues(args));
            AbstractFunction.checkFinite(result);
            return new NumberValue(result);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }

    public abstract double reduce(double[] values) throws ErrorCodeException;
}
