/*
 * Estimates the amplitude, frequency and phase of a sinusoid from at least four observations. The
 * constructor sorts a copy by x and gets amplitude and frequency from running integrals in
 * estimate. It then computes the phase; this must come last because computePhase reads the
 * frequency field. getCoefficients returns a new array on each call.
 */
package unnamed;

public class SinusoidFit {

	private final double amplitude;
	private final double phase;
	private final double frequency;

	public SinusoidFit(Term[] observations) {
		// Fewer than four points throw AbstractSampler carrying the count and the minimum of 4.
		if (observations.length < 4) {
			throw new AbstractSampler(LocalizedFormats.INSUFFICIENT_OBSERVATIONS,
					Integer.valueOf(observations.length), Integer.valueOf(4), true);
		}

		Term[] pts = sortByX(observations);
		double[] initial = estimate(pts);
		amplitude = initial[0];
		frequency = initial[1];
		phase = computePhase(pts);
	}

	public double[] getCoefficients() {
		return new double[] { amplitude, frequency, phase };
	}

	/**
	 * Insertion sort on a clone, so the caller's array keeps its order. Only a strictly smaller x
	 * moves, so equal x values keep their relative order.
	 */
	private Term[] sortByX(Term[] unsorted) {
		Term[] observations = unsorted.clone();
		Term curObs = observations[0];

		for (int i = 1; i < observations.length; ++i) {
			Term prevObs = curObs;
			curObs = observations[i];

			if (curObs.getX() < prevObs.getX()) {
				int j = i - 1;
				Term[] sequenceBuilder = observations;
				Term objBuilder =  sequenceBuilder[j];
				while ((j >= 0) && (curObs.getX() < objBuilder.getX())) {
					sequenceBuilder[j + 1] = objBuilder;
					// The post-decrement lets j reach -1 without reading index -1, so the element
					// is then stored at position 0.
					if (j-- != 0) {
						objBuilder =  sequenceBuilder[j];
					}
				}
				sequenceBuilder[j + 1] = curObs;
				curObs = observations[i];
			}
		}

		return observations;
	}

	private double[] estimate(Term[] observations) {
		double[] estimates = new double[2];
		double xx = 0;
		double yy = 0;
		double xy = 0;
		double sx = 0;
		double sy = 0;
		double sxy = 0;
		double sxx = 0;

		double x0 = observations[0].getX();
		double y0 = observations[0].getY();
		double dx = x0;
		double dy = y0;
		for (int i = 1; i < observations.length; ++i) {
			double x1 = dx;
			double y1 = dy;
			dx = observations[i].getX();
			dy = observations[i].getY();

			double sdx = dx - x1;
			double sdy = dy - y1;
			// Exact integral of y squared over the step when y is linear between the two points.
			// tmpSy is the matching integral of the squared slope. Equal x values make sdx zero,
			// which turns tmpSy into a division by zero.
			double tmpSx = sdx * (y1 * y1 + y1 * dy + dy * dy) / 3;
			double tmpSy = sdy * sdy / sdx;
			// From here on, x1 is reused as the offset from the first x.
			x1 = dx - x0;
			sx += tmpSx;
			sy += tmpSy;
			xx += x1 * x1;
			yy += sx * sx;
			xy += x1 * sx;
			sxy += x1 * sy;
			sxx += sx * sy;
		}

		double diff = yy * sxy - xy * sxx;
		double frequencyNumerator = xy * sxy - xx * sxx;
		double frequencyDenominator = xx * yy - xy * xy;

		// Falls back when either square-root argument would be negative. The frequency becomes one
		// full period over the x range, e.g. x from 0 to 4 gives 2 * pi / 4, and the amplitude
		// becomes half the y spread.
		if (diff / frequencyNumerator < 0.0 || frequencyNumerator / frequencyDenominator < 0.0) {
			int last = observations.length - 1;
			double xRange = observations[last].getX() - observations[0].getX();
			// If all points share one x there is no range, so ZeroValueException is thrown.
			if (xRange == 0.0) {
				throw new ZeroValueException();
			}
			estimates[1] = 2 * Math.PI / xRange;
			double sumYY = Double.NEGATIVE_INFINITY;
			double sumY = Double.POSITIVE_INFINITY;
			for (int i = 1; i < observations.length; ++i) {
				double y = observations[i].getY();
				if (y < sumY) sumY = y;
				if (y > sumYY) sumYY = y;
			}
			estimates[0] = 0.5 * (sumYY - sumY);
		} else {
			// Both ratios can still pass the test above with a zero numerator (giving +Infinity, 0
			// or NaN), so this case is caught before dividing.
			if (frequencyNumerator == 0.0) {
				throw new MathException(LocalizedFormats.ZERO_DENOMINATOR);
			}
			estimates[0] = MathUtils.sqrt(diff / frequencyNumerator);
			estimates[1] = MathUtils.sqrt(frequencyNumerator / frequencyDenominator);
		}

		return estimates;
	}

	private double computePhase(Term[] points) {
		double sumCos = 0;
		double sumSin = 0;

		double x1 = points[0].getX();
		double y1 = points[0].getY();
		for (int i = 1; i < points.length; ++i) {
			double x0 = x1;
			double y0 = y1;
			x1 = points[i].getX();
			y1 = points[i].getY();
			// Slope of the segment ending at point i, used as the derivative at x1.
			double slope = (y1 - y0) / (x1 - x0);
			double fx = frequency * x1;
			double cos = MathUtils.cos(fx);
			double sin = MathUtils.sin(fx);
			// Rotates the vector (frequency * y1, slope) by the angle frequency * x1 and
			// accumulates it.
			sumCos += frequency * y1 * cos - slope * sin;
			sumSin += frequency * y1 * sin + slope * cos;
		}

		// The phase is the angle of the summed vector with its sine part negated, in the range of
		// atan2.
		return MathUtils.atan2(-sumSin, sumCos);
	}
}
