package unnamed;

/**
 * Function that applies {@link MathUtils#exp(double)} to plain values and to derivative values.
 */
public class DefaultFunction implements Transformer3, DeprecatedChainable {
	
	@Deprecated
	public UnaryDoubleFunction unwrap() {
		return TransformAdapters.adapt((Transformer3) this).unwrap();
	}
	
	public double evaluate(double x) {
		return MathUtils.exp(x);
	}
	
	public DerivativeValue transform(DerivativeValue dv) {
		return dv.exp();
	}
	
}
