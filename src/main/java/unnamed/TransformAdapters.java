package unnamed;

/**
 * Adapters between the kinds of functions of one variable.
 */
public class TransformAdapters {

    private TransformAdapters() {
    }

    /**
     * A {@link DeprecatedChainable} view of a function that maps {@link DerivativeValue}s: its
     * derivative is read from the first-order value of one free parameter.
     */
    @Deprecated
    public static DeprecatedChainable adapt(final Transformer3 f) {
        return new DeprecatedChainable() {
            public double evaluate(double x) {
                return f.evaluate(x);
            }

            public UnaryDoubleFunction unwrap() {
                return new UnaryDoubleFunction() {
                    public double evaluate(double x) {
                        return f.transform(new DerivativeValue(1, 1, 0, x)).getPartialDerivative(1);
                    }
                };
            }
        };
    }
}
