/*
 * Computes the sine of its argument, in radians, through Math.sin.
 */
package unnamed;

public final class SineFunction extends UnaryFunction2 {

	@Override
	public double compute(double d) {
		return Math.sin(d);
	}

}
