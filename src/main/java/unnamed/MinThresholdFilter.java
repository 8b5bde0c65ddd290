/*
 * Numeric condition that passes values at or above a fixed threshold; for example, threshold 2.5
 * accepts 2.5 but rejects 2.49.
 */
package unnamed;

public final class MinThresholdFilter extends NumericCondition {
	public final double threshold;

	@Override
	public boolean test(double value) {
		return value >= this.threshold;
	}

	public MinThresholdFilter(double threshold) {
		this.threshold = threshold;
	}
}
