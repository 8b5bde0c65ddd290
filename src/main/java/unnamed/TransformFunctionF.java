/*
 * A function whose value is IntMath.primary applied to its argument.
 */
package unnamed;

public final class TransformFunctionF extends UnaryFunction2 {
	@Override
	public double compute(double x) {
		return IntMath.primary(x);
	}
}
