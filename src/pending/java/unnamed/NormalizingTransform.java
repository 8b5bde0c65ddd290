package unnamed;

public class NormalizingTransform implements Transformer3, DeprecatedChainable{

    @Override
    public DerivativeValue transform(DerivativeValue input) {
        return input.normalize();
    }

    @Override
    public double evaluate(double input) {
        return MathUtils.normalize(input);
    }

    @Override
    @Deprecated
    public UnaryDoubleFunction unwrap() {
        return TransformAdapters.adapt((Transformer3) this).unwrap();
    }

}
