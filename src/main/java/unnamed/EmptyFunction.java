/*
 * Takes the rate from the first argument and the payments from all the others, and returns an
 * error value rather than throwing.
 */
package unnamed;

/**
 * The net present value of a series of payments, at a rate per period.
 */
public final class EmptyFunction implements Function2 {

    public Value apply(Value[] args, int row, int column) {
        if (args.length < 2) {
            // With fewer than two arguments there is no rate and payment pair, so an error value
            // is returned.
            return TypeCode4.FIFTEEN;
        }
        try {
            double rate = AbstractFunction.evaluate(args[0], row, column);
            Value[] payments = new Value[args.length - 1];
            System.arraycopy(args, 1, payments, 0, payments.length);
            double result = Annuity.polynomialSeries(rate, ValueCollector.collectValues(payments));
            AbstractFunction.checkFinite(result);
            return new NumberValue(result);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
    }
}
