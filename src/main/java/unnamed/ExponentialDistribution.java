/*
 * Gives the density, the cumulative probability and its inverse in closed form for a positive
 * mean. The random source goes to the base class, and the accuracy is kept only for
 * getAbsoluteAccuracy.
 */
package unnamed;

/**
 * The exponential distribution of a mean.
 */
public class ExponentialDistribution extends AbstractDistribution {

    private static final long serialVersionUID = 1L;

    private final double mean;

    private final double accuracy;

    public ExponentialDistribution(RandomSource rng, double mean, double inverseCumAccuracy) throws ParametricDistribution {
        super(rng);
        // Zero or negative means are rejected, since the mean divides every formula below.
        if (mean <= 0) {
            throw new ParametricDistribution(LocalizedFormats.NOT_POSITIVE, mean);
        }
        this.mean = mean;
        this.accuracy = inverseCumAccuracy;
    }

    public double density(double x) {
        return x < 0 ? 0.0 : Math.exp(-x / mean) / mean;
    }

    public double cumulativeProbability(double x) {
        return x <= 0 ? 0.0 : 1.0 - Math.exp(-x / mean);
    }

    @Override
    public double inverseCumulativeProbability(double p) {
        if (p < 0 || p > 1) {
            throw new NullArgumentException(LocalizedFormats.OUT_OF_RANGE, p, 0, 1);
        }
        // Inverts 1 - exp(-x/mean): with mean 2 and p 0.5 this gives about 1.386. When p is 1, the
        // result is positive infinity.
        return p == 1 ? Double.POSITIVE_INFINITY : -mean * Math.log1p(-p);
    }

    @Override
    public double getSupportLowerBound() {
        return 0;
    }

    @Override
    public double getAbsoluteAccuracy() {
        return accuracy;
    }
}
