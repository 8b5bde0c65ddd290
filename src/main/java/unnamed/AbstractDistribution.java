package unnamed;

import java.io.Serializable;

/**
 * Base of the distributions of a real value: the quantile is found from the cumulative
 * probability by bisection, and samples are drawn by inverting it.
 */
public abstract class AbstractDistribution implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Default accuracy of the quantile. */
    public static final double DEFAULT_ABSOLUTE_ACCURACY = 1e-6;

    /** The source of the samples. */
    protected final RandomSource random;

    protected AbstractDistribution(RandomSource rng) {
        this.random = rng;
    }

    public abstract double density(double x);

    public abstract double cumulativeProbability(double x);

    public double logDensity(double x) {
        return Math.log(density(x));
    }

    /** The probability that a value lies in (x0, x1]. */
    public double probability(double x0, double x1) {
        if (x0 > x1) {
            throw new NumberIsTooSmallException(LocalizedFormats.LOWER_NOT_BELOW_UPPER, x1, x0, true);
        }
        return cumulativeProbability(x1) - cumulativeProbability(x0);
    }

    public double getSupportLowerBound() {
        return Double.NEGATIVE_INFINITY;
    }

    public double getSupportUpperBound() {
        return Double.POSITIVE_INFINITY;
    }

    /** The accuracy to which inverseCumulativeProbability finds the quantile. */
    public double getAbsoluteAccuracy() {
        return DEFAULT_ABSOLUTE_ACCURACY;
    }

    /** The smallest x whose cumulative probability reaches p, to within getAbsoluteAccuracy(). */
    public double inverseCumulativeProbability(double p) {
        if (p < 0.0 || p > 1.0 || Double.isNaN(p)) {
            throw new NullArgumentException(LocalizedFormats.OUT_OF_RANGE, p, 0, 1);
        }
        double lower = getSupportLowerBound();
        double upper = getSupportUpperBound();
        if (p == 0.0) {
            return lower;
        }
        if (p == 1.0) {
            return upper;
        }
        if (Double.isInfinite(lower)) {
            lower = Double.isInfinite(upper) ? -1.0 : Math.min(-1.0, upper - 1.0);
            for (double step = 1.0; cumulativeProbability(lower) >= p && !Double.isInfinite(lower); step *= 2.0) {
                lower -= step;
            }
        }
        if (Double.isInfinite(upper)) {
            upper = Math.max(1.0, lower + 1.0);
            for (double step = 1.0; cumulativeProbability(upper) < p && !Double.isInfinite(upper); step *= 2.0) {
                upper += step;
            }
        }
        final double accuracy = getAbsoluteAccuracy();
        for (int i = 0; i < 2000 && upper - lower > Math.max(accuracy, 1e-15 * Math.abs(upper)); i++) {
            double mid = 0.5 * (lower + upper);
            if (cumulativeProbability(mid) < p) {
                lower = mid;
            } else {
                upper = mid;
            }
        }
        return 0.5 * (lower + upper);
    }

    public void reseedRandomGenerator(long seed) {
        random.setSeed(seed);
    }

    /** One value drawn from the distribution. */
    public double sample() {
        return inverseCumulativeProbability(random.nextDouble());
    }

    public double[] sample(int sampleSize) {
        if (sampleSize <= 0) {
            throw new NumberIsTooSmallException(LocalizedFormats.NUMBER_OF_SAMPLES, sampleSize, 1, true);
        }
        double[] out = new double[sampleSize];
        for (int i = 0; i < sampleSize; i++) {
            out[i] = sample();
        }
        return out;
    }
}
