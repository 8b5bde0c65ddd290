package unnamed;

/**
 * Compares pairs of value arrays element-wise within relative and absolute
 * tolerances. Once the index reaches the limit, every pair is accepted.
 */
@Deprecated
public class ThresholdRelation<PAIR extends Pair<double[], ?>> extends ToleranceComparator2<PAIR> {

	private static final int UNSET = -1;
	
	private final int limit;
	
	@Deprecated
	public ThresholdRelation() {
		limit = UNSET;
	}
	
	/**
	 * @param relativeEpsilon
	 * @param absoluteEpsilon
	 * @param limit index from which every pair is accepted; must be positive
	 */
	public ThresholdRelation(double relativeEpsilon, double absoluteEpsilon, final int limit) {
		super(relativeEpsilon, absoluteEpsilon);
		if (limit <= 0) {
			throw new ParametricDistribution(Integer.valueOf(limit));
		}
		this.limit = limit;
	}
	
	/**
	 * @param relativeEpsilon
	 * @param absoluteEpsilon
	 */
	public ThresholdRelation(double relativeEpsilon, double absoluteEpsilon) {
		super(relativeEpsilon, absoluteEpsilon);
		this.limit = UNSET;
	}
	
	@Override
	public boolean accepts(int index, final PAIR pair1, final PAIR pair2) {

		if (limit != UNSET && index >= limit) {
			return true;
		}
		
		final double[] pair1Doubles = pair1.getKey();
		final double[] pair2Doubles = pair2.getKey();

        for (int i = 0; i< pair1Doubles.length; i++) {
            final double p1 = pair1Doubles[i];
            final double p2 = pair2Doubles[i];
            final double dif = MathUtils.abs(p1 - p2);
            final double max = MathUtils.max(MathUtils.abs(p1), MathUtils.abs(p2));

            if (dif > max * getAbsoluteEpsilon() && dif > getRelativeEpsilon()) {
                return false;
            }
		}

		return true;
	}

}
