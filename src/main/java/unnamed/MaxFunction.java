/*
 * Returns the larger of two doubles through MathUtils.max.
 */
package unnamed;

public class MaxFunction implements BinaryDoubleOp {
	public double apply(final double first, final double second) {
		return MathUtils.max(first, second);
	}
}
