package unnamed;

/**
 * Returns the sum of the values obtained by evaluating one or more component functions.
 *
 */
public final class SumFunction implements RealFunction {

    /** Component functions to be summed. */
    public final RealFunction[] functions;

    /** Create a SumFunction. */
    public SumFunction(RealFunction[] functions2) {
        functions = functions2;
    }

    public double evaluate(double x) {
        double ret = functions[0].evaluate(x);
        for (int n = 1; n < functions.length; ++n) {
            ret += functions[n].evaluate(x);
        }
        return ret;
    }

    public Function unwrap() {
        return new RealFunctionAdapter(this);
    }
}
