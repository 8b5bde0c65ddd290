/*
 * Uniform distribution over the integers from lower to upper, both included. The constructor
 * rejects lower > upper. The size of the range, upper − lower + 1, is worked out in long so that
 * it cannot overflow, and the probability, cumulative, variance and sample methods all use it.
 */
package unnamed;

/**
 * The uniform distribution on the integers from lower to upper.
 */
public class UniformIntegerDistribution extends Distribution {

    private static final long serialVersionUID = 1L;

    private final int lower;

    private final int upper;

    public UniformIntegerDistribution(RandomSource rng, int lower, int upper) throws NumericInterval {
        super(rng);
        if (lower > upper) {
            throw new NumericInterval(LocalizedFormats.LOWER_NOT_BELOW_UPPER, lower, upper, true);
        }
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public double probability(int x) {
        // The long cast matters at the extremes: lower = Integer.MIN_VALUE and upper =
        // Integer.MAX_VALUE give 2^32 rather than an int overflow to 0.
        return x < lower || x > upper ? 0.0 : 1.0 / ((long) upper - lower + 1);
    }

    @Override
    public double logProbability(int x) {
        return x < lower || x > upper ? Double.NEGATIVE_INFINITY : -Math.log((long) upper - lower + 1);
    }

    @Override
    public double cumulativeProbability(int x) {
        if (x < lower) {
            return 0.0;
        }
        if (x > upper) {
            return 1.0;
        }
        // Example: with lower 1 and upper 4, x = 2 gives (2 − 1 + 1) / 4 = 0.5.
        return ((long) x - lower + 1.0) / ((long) upper - lower + 1.0);
    }

    @Override
    public int getSupportLowerBound() {
        return lower;
    }

    @Override
    public int getSupportUpperBound() {
        return upper;
    }

    @Override
    public double getMean() {
        return 0.5 * ((double) lower + upper);
    }

    @Override
    public double getVariance() {
        final double n = (long) upper - lower + 1;
        // Example: for 1..6, n = 6 and the variance is 35/12.
        return (n * n - 1) / 12.0;
    }

    @Override
    public boolean isSupportConnected() {
        return true;
    }

    /** A value drawn directly from the random source. */
    @Override
    public int sample() {
        final long range = (long) upper - lower + 1;
        // A range that fits in an int is drawn as an offset from lower; lower + (range − 1) is
        // upper, so the sum cannot overflow.
        if (range <= Integer.MAX_VALUE) {
            return lower + random.nextInt((int) range);
        }
        // Only a range wider than Integer.MAX_VALUE gets here. Full-int draws are then retried
        // until one lands in the range, and each draw is accepted with probability range / 2^32,
        // which is over one half.
        while (true) {
            final int r = random.nextInt();
            if (r >= lower && r <= upper) {
                return r;
            }
        }
    }
}
