/*
 * Passes x and the exponent y, truncated toward zero by the int cast (2.9 becomes 2), to
 * IntMath.pow.
 */
package unnamed;

public final class PowerFunction extends ArithmeticOp {
	@Override
	public double compute(double x, double y) {
		return IntMath.pow(x, (int) y);
	}
}
