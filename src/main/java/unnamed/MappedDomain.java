/*
 * Maps a long to an int index by passing it through a RangeMapping built from lower, upper and
 * steps, then flooring the result.
 */
package unnamed;

public final class MappedDomain implements IndexMapping {
	public final long steps;
	public final double upper;
	public final double lower;

	private final RangeMapping curve;

	public MappedDomain(double lower, double upper, long steps) {
		this.lower = lower;
		this.upper = upper;
		this.steps = steps;
		this.curve = new RangeMapping(this.lower, this.upper, this.steps);
	}

	@Override
	public int toIndex(long candidate) {
		return (int) MathUtils.floor(this.curve.map(candidate));
	}

}
