/*
 * Composes functions from right to left: the last array element is applied first, giving
 * f0(f1(...fn(v))), both for plain values and for derivative values. An empty array returns the
 * input unchanged.
 */
package unnamed;

public final class CompositeFunction implements Transformer3 {
    public final Transformer3[] functions;

    public double evaluate(double v) {
        double result = v;
        for (int i = functions.length - 1; i >= 0; i--) {
            result = functions[i].evaluate(result);
        }
        return result;
    }

    public CompositeFunction(Transformer3[] functions) {
        this.functions = functions;
    }

    public DerivativeValue transform(DerivativeValue x) {
        DerivativeValue result = x;
        for (int i = functions.length - 1; i >= 0; i--) {
            result = functions[i].transform(result);
        }
        return result;
    }
}
