/*
 * A function whose value is IntMath.secondary applied to its argument.
 */
package unnamed;

public final class TransformFunctionM extends UnaryFunction2 {
	@Override
	public double compute(double x) {
		return IntMath.secondary(x);
	}
}
