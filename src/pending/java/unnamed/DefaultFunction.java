package unnamed;

/**
 * Function that applies {@link MathUtils#apply(double)} to plain values and to derivative values.
 */
public class DefaultFunction implements Transformer3, DeprecatedChainable {
	
	@Deprecated
	public UnaryDoubleFunction unwrap() {
		return TransformAdapters.adapt((Transformer3) this).unwrap();
	}
	
	public double evaluate(double x) {
		return MathUtils.apply(x);
	}
	
	public DerivativeValue transform(DerivativeValue dv) {
		return dv.apply();
	}
	
}
