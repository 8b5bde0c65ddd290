/*
 * Square-root transform: evaluate uses MathUtils.sqrt on doubles, transform takes the square root
 * of a DerivativeValue, and the deprecated unwrap is routed through TransformAdapters.
 */
package unnamed;

public class NormalizingTransform implements Transformer3, DeprecatedChainable{

    @Override
    public DerivativeValue transform(DerivativeValue input) {
        return input.sqrt();
    }

    @Override
    public double evaluate(double input) {
        return MathUtils.sqrt(input);
    }

    @Override
    @Deprecated
    public UnaryDoubleFunction unwrap() {
        return TransformAdapters.adapt((Transformer3) this).unwrap();
    }

}
