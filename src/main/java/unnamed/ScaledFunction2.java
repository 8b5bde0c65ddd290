/*
 * Passes the angle to IntMath.wrapValue and returns its result.
 */
package unnamed;

public final class ScaledFunction2 extends UnaryFunction2 {
	@Override
	public double compute(final double angle) {
		return IntMath.wrapValue(angle);
	}
}
