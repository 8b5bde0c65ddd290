/*
 * Models a constant function: evaluate ignores its argument and returns the stored value, and
 * transform builds a DerivativeValue holding that same value with the argument's free-parameter
 * count and order.
 */
package unnamed;

public class ConstantFunction implements Transformer3, DeprecatedChainable {
	private final double value;

	public ConstantFunction(double value) {
		this.value = value;
	}

	@Deprecated
	@Override
	public DeprecatedChainable unwrap() {
		return new ConstantFunction(0);
	}

	public double evaluate(double x) {
		return value;
	}

	public DerivativeValue transform(DerivativeValue vx) {
		return new DerivativeValue(vx.getFreeParameters(), vx.getOrder(), value);
	}
}
