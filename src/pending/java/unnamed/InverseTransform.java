package unnamed;

public class InverseTransform implements Transformer3, DeprecatedChainable {
    @Override
    public DerivativeValue transform(DerivativeValue input) {
        return input.inverse();
    }

    @Override
    @Deprecated
    public UnaryDoubleFunction unwrap() {
        return TransformerAdapter.of ((Transformer3) this).unwrap();
    }

    @Override
    public double evaluate(double input) {
        return MathUtils.inverse(input);
    }
    
}
