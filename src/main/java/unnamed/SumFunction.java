package unnamed;

/**
 * Returns the sum of the values obtained by evaluating one or more component functions.
 *
 */
public final class SumFunction implements DeprecatedChainable {

    /** Component functions to be summed. */
    public final DeprecatedChainable[] functions;

    /** Create a SumFunction. */
    public SumFunction(DeprecatedChainable[] functions2) {
        functions = functions2;
    }

    public double evaluate(double x) {
        double ret = functions[0].evaluate(x);
        for (int n = 1; n < functions.length; ++n) {
            ret += functions[n].evaluate(x);
        }
        return ret;
    }

    public UnaryDoubleFunction unwrap() {
        return new RealFunctionAdapter(this);
    }
}
