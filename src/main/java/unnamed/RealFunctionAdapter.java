package unnamed;

/**
 * The derivative of a SumFunction: the sum of the derivatives of its component functions.
 */
public class RealFunctionAdapter implements UnaryDoubleFunction {

    private final SumFunction sum;

    public RealFunctionAdapter(SumFunction sum) {
        this.sum = sum;
    }

    public double evaluate(double x) {
        double ret = sum.functions[0].unwrap().evaluate(x);
        for (int n = 1; n < sum.functions.length; ++n) {
            ret += sum.functions[n].unwrap().evaluate(x);
        }
        return ret;
    }
}
