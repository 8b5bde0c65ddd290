package unnamed;

/**
 * Floor function that can also be applied to derivative values.
 */
public class MathFunctionAdapter implements Transformer3, DeprecatedChainable {

    /**
     * Returns the floor of the argument.
     */
    @Override
	public double evaluate(double arg) {
        return MathUtils.floor(arg);
	}

    @Override
    public DerivativeValue transform(DerivativeValue value) {
    	return value.floor();
    }

    @Deprecated
	public UnaryDoubleFunction unwrap() {
		return TransformAdapters.adapt((Transformer3) this).unwrap();
	}
}
