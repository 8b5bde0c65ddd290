/*
 * Draws integers from 1 to maxIndex by rejection. The constructor fixes an interval from
 * evaluateBasis at 1.5 and at maxIndex + 0.5; sample draws uniformly inside it, maps the draw with
 * mapRange, rounds, and accepts or redraws.
 */
package unnamed;

public final class SeriesApproximator {

	private final double alpha;
	private final int maxIndex;
	private final double upperBound;
	private final double lowerBound;
	private final double threshold;

	public SeriesApproximator(int maxIndex, double alpha) {
		this.alpha = alpha;
		this.maxIndex = maxIndex;
		upperBound = evaluateBasis(1.5) - 1.0;
		lowerBound = evaluateBasis(maxIndex + 0.5);
		threshold = 2.0 - mapRange(evaluateBasis(2.5) - offset(2.0));
	}

	public int sample(RandomSource randomSource) {
		// draw until the candidate falls into an accepted region
		while (true) {
			// Uniform position between lowerBound and upperBound.
			final double inverse = lowerBound + randomSource.nextDouble() * (upperBound - lowerBound);
			final double x = mapRange(inverse);
			// Rounds to nearest and clamps; x = 3.3 gives 3, x = 0.2 gives 0 and is raised to 1.
			int n       = (int) (x + 0.5);
			if (n < 1) {
				n = 1;
			} else if (n > maxIndex) {
				n = maxIndex;
			}
			// Fast acceptance; otherwise the draw is kept only when it lies at or above
			// evaluateBasis(n + 0.5) - offset(n), else the loop draws again.
			if (n - x <= threshold) {
				return n;
			}

			if (inverse >= evaluateBasis(n + 0.5) - offset(n)) {
				return n;
			}

		}
	}

	private double offset(final double x) {
		// Computes x raised to -alpha.
		return MathUtils.exp(-alpha * MathUtils.log(x));
	}

	private double evaluateBasis(final double x) {
		final double ratio = MathUtils.log(x);
		return expRatio((1 - alpha) * ratio) * ratio;
	}

	private double mapRange(final double x) {
		double y = x * (1 - alpha);
		// Clamping keeps log1p inside sincRatio from getting an argument below -1.
		if (y < -1.0) {
			y = -1.0;
		}
		return MathUtils.exp(sincRatio(y) * x);
	}

	public static double sincRatio(final double x) {
		if (MathUtils.abs(x) > 1.0e-8) {
			return MathUtils.log1p(x) / x;
		}
		// Near zero, a short series replaces log1p(x)/x to avoid dividing by almost nothing.
		return 1 - x * ( 0.5 - x * ( 1 / 3.0 - x * 0.25 ));
	}

	public static double expRatio(final double x) {
		if (MathUtils.abs(x) > 1.0e-8) {
			return MathUtils.expm1(x) / x;
		}
		return 1 + 0.5 * x * (1 + 1 / 3.0 * x * (1 + 0.25 * x));
	}
}
