/*
 * Models draws without replacement from a population of populationSize items, of which
 * numberOfSuccesses count as successes, taking sampleSize items. The constructor fixes and checks
 * the three counts. Point probabilities come from log binomial coefficients, and cumulative ones
 * add probability(i) across the support, whose bounds the other methods share.
 */
package unnamed;

/**
 * The number of successes in a sample drawn without replacement from a population holding a
 * given number of successes.
 */
public class HypergeometricDistribution extends Distribution {

    private static final long serialVersionUID = 1L;

    private final int populationSize;

    private final int numberOfSuccesses;

    private final int sampleSize;

    /**
     * Rejects, in this order, a population of zero or less, negative successes or sample size, and
     * successes or sample size larger than the population.
     */
    public HypergeometricDistribution(RandomSource rng, int populationSize, int numberOfSuccesses, int sampleSize) {
        super(rng);
        if (populationSize <= 0) {
            throw new NumberIsTooSmallException(LocalizedFormats.POPULATION_TOO_SMALL, populationSize);
        }
        if (numberOfSuccesses < 0) {
            throw new NumberIsTooSmallException(LocalizedFormats.NUMBER_OF_SUCCESSES, numberOfSuccesses, 0, true);
        }
        if (sampleSize < 0) {
            throw new NumberIsTooSmallException(LocalizedFormats.NUMBER_OF_SAMPLES, sampleSize, 0, true);
        }
        if (numberOfSuccesses > populationSize) {
            throw new NumberIsTooSmallException(LocalizedFormats.NUMBER_OF_SUCCESSES, populationSize, numberOfSuccesses, true);
        }
        if (sampleSize > populationSize) {
            throw new NumberIsTooSmallException(LocalizedFormats.SAMPLE_SIZE_TOO_LARGE, populationSize, sampleSize, true);
        }
        this.populationSize = populationSize;
        this.numberOfSuccesses = numberOfSuccesses;
        this.sampleSize = sampleSize;
    }

    @Override
    public double logProbability(int x) {
        if (x < getSupportLowerBound() || x > getSupportUpperBound()) {
            return Double.NEGATIVE_INFINITY;
        }
        // log C(K, x) + log C(N-K, n-x) - log C(N, n). With N=10, K=7, n=5 and x=2 this is 21 * 1
        // / 252 = 1/12.
        return Binomials.logCoefficient(numberOfSuccesses, x)
                + Binomials.logCoefficient(populationSize - numberOfSuccesses, sampleSize - x)
                - Binomials.logCoefficient(populationSize, sampleSize);
    }

    @Override
    public double cumulativeProbability(int x) {
        if (x < getSupportLowerBound()) {
            return 0.0;
        }
        // At or above the upper bound the result is exactly 1, without summing.
        if (x >= getSupportUpperBound()) {
            return 1.0;
        }
        double sum = 0.0;
        for (int i = getSupportLowerBound(); i <= x; i++) {
            sum += probability(i);
        }
        // The sum is capped at 1 so that rounding across many terms cannot go past 1.
        return Math.min(sum, 1.0);
    }

    @Override
    public int getSupportLowerBound() {
        // At least n + K - N successes must be drawn, because only N - K failures exist; N=10,
        // K=7, n=5 gives a lower bound of 2.
        return Math.max(0, sampleSize + numberOfSuccesses - populationSize);
    }

    @Override
    public int getSupportUpperBound() {
        // There can be no more successes than the population holds or the sample takes, so the
        // upper bound here is min(7, 5) = 5.
        return Math.min(numberOfSuccesses, sampleSize);
    }

    @Override
    public double getMean() {
        return sampleSize * (double) numberOfSuccesses / populationSize;
    }

    @Override
    public double getVariance() {
        final double n = populationSize;
        final double m = numberOfSuccesses;
        final double k = sampleSize;
        // With N=10, K=7, n=5 this is 5*7*5*3 / (100*9) = 525/900, about 0.583; the mean above is
        // 3.5.
        return (k * m * (n - k) * (n - m)) / (n * n * (n - 1));
    }

    @Override
    public boolean isSupportConnected() {
        return true;
    }
}
