/*
 * Sums weight times function value over symmetric nodes in one pass: each of the first count/2
 * stored points x is paired with -x and weighted once. For an odd count, the weight at index
 * count/2 is applied to f(0). A running error term carries the rounding lost at each addition into
 * the next one. Example: five points give two pairs, indices 0 and 1, plus a centre term from
 * index 2.
 */
package unnamed;

/**
 * Computes the weighted sum of function values at symmetric points, using
 * compensated summation.
 */
public class CompensatedSumEvaluator extends ErrorStrings {
	public CompensatedSumEvaluator(final double[] p1, final double[] p2) throws DimensionMismatchException2, DimensionMismatchException {
		super(p1, p2);
	}

	public CompensatedSumEvaluator(final Pair<double[], double[]> p1) throws DimensionMismatchException2 {
		this(p1.getFirst(), p1.getSecond());
	}

	@Override
	public double integrate(final UnaryDoubleFunction f) {
		final int count = getNumberOfPoints();
		double sum;
		switch (count) {
		case 1:
			return getWeight(0) * f.evaluate(0.0);
		default:
			sum = 0.0;
			final int p = count / 2;
			double err = 0.0;
			for (int n = 0; n < p; n++) {
				final double root = getPoint(n);
				final double co = getWeight(n);
				final double fun1 = f.evaluate(root);
				final double fun2 = f.evaluate(-root);
				final double prod = co * (fun1 + fun2) - err;
				final double add = sum + prod;
				// Recovers the low-order part of prod that was lost when it was added to sum; it
				// is subtracted from the next term, and the centre term also subtracts it.
				err = add - sum - prod;
				sum = add;
			}
			if (count % 2 != 0) {
				final double center = getWeight(p);
				final double central = center * f.evaluate(0.0) - err;
				sum += central;
				return sum;
			}
		}
		return sum;
	}
}
