/*
 * Optimizer base that collects a start point and lower/upper bounds from the options given to
 * applyOptions, then validates them. The getters return copies, so callers cannot change the
 * stored arrays.
 */
package unnamed;

public abstract class BoundedOptimizer<T> extends AbstractOptimizer<T> {

	private double[] startPoint;
	private double[] lowerBounds;
	private double[] upperBounds;

	public BoundedOptimizer(final OptimizationProblem<T> problem) {
		super(problem);
	}
	@Override
	public void applyOptions(final OptimizationData...
			data) {
		// The superclass reads its options first. Each ImmutableVector then replaces startPoint,
		// and each BoundsData replaces both bound arrays, so a later option of the same kind wins.
		super.applyOptions(data);
		for (final OptimizationData opt : data) {
			if (opt instanceof ImmutableVector) {
				startPoint = ((ImmutableVector) opt).getValues();
			} else if (opt instanceof BoundsData) {
				final BoundsData bounds = (BoundsData) opt;
				lowerBounds = bounds.getLowerBounds();
				upperBounds = bounds.getUpperBounds();
			}
		}
		// Runs after the loop, so validation sees the final combination whatever order the options
		// came in.
		checkBounds();
	}
	
	@Override
	public T optimize(final OptimizationData... data) {
		return super.optimize(data);
	}
	
	public double[] getStartPoint() {
		// The clone keeps callers' edits away from the stored start point.
		return startPoint == null ? null : startPoint.clone();
	}

	
	public double[] getLowerBounds() {
		return lowerBounds == null ?
				null : lowerBounds.clone();
	}

	public double[] getUpperBounds() {
		return upperBounds == null ?
				null : upperBounds.clone();
	}

	/**
	 * Nothing is checked without a start point. Each present bound array must match its length and
	 * satisfy lo <= v <= hi per coordinate, and values equal to a bound pass. For example, start
	 * {0.5} with lower {1} throws at coordinate 0.
	 */
	private void checkBounds() {
		if (startPoint != null) {
			final int dim = startPoint.length;
			if (lowerBounds != null) {
				if (lowerBounds.length != dim)
					throw new DimensionMismatchException(lowerBounds.length, dim);
				for (int i = 0; i < dim; i++) {
					final double v = startPoint[i];
					final double lo = lowerBounds[i];
					if (v < lo)
						throw new AbstractSampler(v, lo, true);
				}
			}
			if (upperBounds != null) {
				if (upperBounds.length != dim)
					throw new DimensionMismatchException(upperBounds.length, dim);
				for (int i = 0; i < dim; i++) {
					final double v = startPoint[i];
					final double hi = upperBounds[i];
					if (v > hi)
						throw new NumericInterval(v, hi, true);
				}
			}
		}
	}

}
