/*
 * Computes Zipf probabilities on 1..n from a normalization fixed at construction, the sum H(n, s)
 * of k^-s. Probability, cumulative probability, mean and variance each divide some harmonic sum by
 * it. Values outside 1..n get probability zero.
 */
package unnamed;

/**
 * The Zipf distribution on 1..n: the probability of k is proportional to 1 / k^exponent.
 */
public class ZipfDistribution extends Distribution {

    private static final long serialVersionUID = 1L;

    private final int numberOfElements;

    private final double exponent;

    private final double normalization;

    public ZipfDistribution(RandomSource rng, int numberOfElements, double exponent) throws ParametricDistribution {
        super(rng);
        // Both n and the exponent must be strictly positive, because the normalization sum needs
        // at least one term.
        if (numberOfElements <= 0) {
            throw new ParametricDistribution(LocalizedFormats.NOT_POSITIVE, numberOfElements);
        }
        if (exponent <= 0) {
            throw new ParametricDistribution(LocalizedFormats.NOT_POSITIVE, exponent);
        }
        this.numberOfElements = numberOfElements;
        this.exponent = exponent;
        // With n = 3 and exponent 1 this is 1 + 1/2 + 1/3 = 11/6, so probability(1) = 6/11.
        this.normalization = harmonic(numberOfElements, exponent);
    }

    /** The sum of 1 / k^m for k = 1..n. */
    private static double harmonic(int n, double m) {
        double value = 0;
        // Counting down from n adds the small terms first, which keeps more floating-point
        // precision.
        for (int k = n; k > 0; --k) {
            value += 1.0 / Math.pow(k, m);
        }
        return value;
    }

    @Override
    public double probability(int x) {
        if (x <= 0 || x > numberOfElements) {
            return 0.0;
        }
        return (1.0 / Math.pow(x, exponent)) / normalization;
    }

    @Override
    public double logProbability(int x) {
        if (x <= 0 || x > numberOfElements) {
            return Double.NEGATIVE_INFINITY;
        }
        // Uses ln(x^-s / H) = -s·ln x - ln H, so the small power is never formed.
        return -Math.log(x) * exponent - Math.log(normalization);
    }

    @Override
    public double cumulativeProbability(int x) {
        if (x <= 0) {
            return 0.0;
        }
        if (x >= numberOfElements) {
            return 1.0;
        }
        // H(x, s) / H(n, s); with n = 3, s = 1 and x = 2 this gives (3/2) / (11/6) = 9/11.
        return harmonic(x, exponent) / normalization;
    }

    @Override
    public int getSupportLowerBound() {
        return 1;
    }

    @Override
    public int getSupportUpperBound() {
        return numberOfElements;
    }

    @Override
    public double getMean() {
        // The mean is the sum of k·k^-s over H, and k·k^-s = k^-(s-1).
        return harmonic(numberOfElements, exponent - 1) / normalization;
    }

    @Override
    public double getVariance() {
        final double mean = getMean();
        // The variance is E[k²] - mean², where E[k²] = H(n, s-2) / H.
        return harmonic(numberOfElements, exponent - 2) / normalization - mean * mean;
    }

    @Override
    public boolean isSupportConnected() {
        return true;
    }
}
