/*
 * Provides the cube root both as a plain function through MathFunctions.cbrt and on derivative
 * values through DerivativeValue.cbrt.
 */
package unnamed;

public class FunctionAdapter implements Transformer3, DeprecatedChainable {
	public double evaluate(double x) {
		return MathFunctions.cbrt(x);
	}

	public DerivativeValue transform(DerivativeValue vx) {
		return vx.cbrt();
	}

	@Deprecated
	@Override
	public UnaryDoubleFunction unwrap() {
		return TransformAdapters.adapt((Transformer3) this).unwrap();
	}
}
