/*
 * Reciprocal transform: evaluate returns 1 / x on doubles, transform takes the reciprocal of a
 * DerivativeValue, and the deprecated unwrap is routed through TransformAdapters.
 */
package unnamed;

public class InverseTransform implements Transformer3, DeprecatedChainable {
    @Override
    public DerivativeValue transform(DerivativeValue input) {
        return input.reciprocal();
    }

    @Override
    @Deprecated
    public UnaryDoubleFunction unwrap() {
        return TransformAdapters.adapt((Transformer3) this).unwrap();
    }

    @Override
    public double evaluate(double input) {
        return 1 / input;
    }
    
}
