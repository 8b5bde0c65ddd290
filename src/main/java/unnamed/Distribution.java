package unnamed;

import java.io.Serializable;

/**
 * Base of the distributions of an integer value: the quantile is found from the cumulative
 * probability by bisection, and samples are drawn by inverting it.
 */
public abstract class Distribution implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The source of the samples. */
    protected final RandomSource random;

    protected Distribution(RandomSource rng) {
        this.random = rng;
    }

    public abstract double logProbability(int x);

    public abstract double cumulativeProbability(int x);

    public abstract int getSupportLowerBound();

    public abstract int getSupportUpperBound();

    public abstract double getMean();

    public abstract double getVariance();

    public abstract boolean isSupportConnected();

    /** The probability of the value x. */
    public double probability(int x) {
        return Math.exp(logProbability(x));
    }

    /** The probability that a value lies in (x0, x1]. */
    public double cumulativeProbability(int x0, int x1) {
        if (x1 < x0) {
            throw new NumberIsTooSmallException(LocalizedFormats.LOWER_NOT_BELOW_UPPER, x1, x0, true);
        }
        return cumulativeProbability(x1) - cumulativeProbability(x0);
    }

    /** The smallest x whose cumulative probability reaches p. */
    public int inverseCumulativeProbability(double p) {
        if (p < 0.0 || p > 1.0 || Double.isNaN(p)) {
            throw new NullArgumentException(LocalizedFormats.OUT_OF_RANGE, p, 0, 1);
        }
        int lower = getSupportLowerBound();
        if (p == 0.0) {
            return lower;
        }
        if (lower == Integer.MIN_VALUE) {
            if (cumulativeProbability(lower) >= p) {
                return lower;
            }
        } else {
            lower -= 1; // cumulativeProbability(lower) < p from here on
        }
        int upper = getSupportUpperBound();
        if (p == 1.0) {
            return upper;
        }
        // bisection on (lower, upper]: cumulativeProbability(lower) < p <= cumulativeProbability(upper)
        while (lower + 1 < upper) {
            int mid = (int) (((long) lower + (long) upper) / 2);
            if (cumulativeProbability(mid) < p) {
                lower = mid;
            } else {
                upper = mid;
            }
        }
        return upper;
    }

    public void reseedRandomGenerator(long seed) {
        random.setSeed(seed);
    }

    /** One value drawn from the distribution. */
    public int sample() {
        return inverseCumulativeProbability(random.nextDouble());
    }

    public int[] sample(int sampleSize) {
        if (sampleSize <= 0) {
            throw new NumberIsTooSmallException(LocalizedFormats.NUMBER_OF_SAMPLES, sampleSize, 1, true);
        }
        int[] out = new int[sampleSize];
        for (int i = 0; i < sampleSize; i++) {
            out[i] = sample();
        }
        return out;
    }
}
