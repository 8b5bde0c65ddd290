/*
 * Maps a double through IntMath.apply and returns that result unchanged.
 */
package unnamed;

public final class DoubleFunction extends UnaryFunction2 {
	public double compute(double value) {
		return IntMath.apply(value);
	}
}
