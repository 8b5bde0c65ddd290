package unnamed;

/**
 * A numeric function of a formula that takes one number.
 */
public abstract class UnaryFunction2 extends AbstractFunction {

    public final double evaluateRange(Value[] args, int row, int column) throws ErrorCodeException {
        if (args.length != 1) {
            throw new ErrorCodeException(TypeCode4.FIFTEEN);
        }
        return compute(evaluate(args[0], row, column));
    }

    public abstract double compute(double value) throws ErrorCodeException;
}
