/*
 * Accepts a double only when it equals value exactly; NaN never matches.
 */
package unnamed;

public final class ExactDoubleMatcher extends NumericCondition {

	public final double value;

	public ExactDoubleMatcher(double value) {
		this.value = value;
	}

	@Override
	public boolean test(double d) {
		return d == value;
	}
	
}
