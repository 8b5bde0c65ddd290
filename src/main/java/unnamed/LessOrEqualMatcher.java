/*
 * Accepts numbers no greater than the fixed bound; a NaN input or bound never passes.
 */
package unnamed;

public final class LessOrEqualMatcher extends NumericCondition {
	public final double bound;

	public LessOrEqualMatcher(double bound) {
		super();
		this.bound = bound;
	}

	@Override
	public boolean test(double n) {
		return n <= bound;
	}
}
