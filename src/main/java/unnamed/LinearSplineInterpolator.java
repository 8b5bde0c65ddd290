package unnamed;

public class LinearSplineInterpolator implements Interpolator {

	public LinearSplineInterpolator() {
	}

	/**
	 * Computes an interpolating spline for a set of points.
	 *
	 * @param x Arguments.
	 * @param y Values.
	 * @return a function which interpolates the data set.
	 *
	 * @throws DimensionMismatchException if {@code x} and {@code y}
	 * have different sizes.
	 * @throws AbstractSampler
	 * if {@code x} has less than 2 elements.
	 * @throws DimensionMismatchException2
	 * if {@code x} is not sorted in strictly increasing order.
	 */
	public PiecewisePolynomial interpolate(final double[] x,
			final double[] y)
					throws DimensionMismatchException, AbstractSampler, 
					DimensionMismatchException2 {
		if (x.length != y.length) {
			throw new DimensionMismatchException(x.length, y.length);
		}

		// Number of intervals.  The number of data points is n + 1.
		final int n = x.length - 1;

		if (n < 1) {
			throw new AbstractSampler(LocalizedFormats.NUMBER_OF_POINTS, n + 1, 2, true);
		}

		// Check that the abscissas are sorted.
		ArrayChecks.checkSorted(x);


		final double slope[] = new double[n];

		// Slope / coefficients.
		for (int i = 0; i < n; i++) {
			slope[i] = (y[i + 1] - y[i]) / (x[i + 1] - x[i]);
		}

		final Polynomial coefficients[] = new Polynomial[n];

		final double c[] = new double[2];
		for (int i = 0; i < n; i++) {
			c[0] = y[i];
			c[1] = slope[i];
			coefficients[i] = new Polynomial(c);
		}

		return new PiecewisePolynomial(x, coefficients);
	}
}
