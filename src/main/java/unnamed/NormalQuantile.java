/*
 * Gives the density and cumulative probability of a normal distribution with a fixed mean and
 * standard deviation, and checks the deviation once, at construction.
 */
package unnamed;

/**
 * The normal distribution of a mean and a standard deviation.
 */
public class NormalQuantile extends AbstractDistribution {

    private static final long serialVersionUID = 1L;

    private static final double SQRT2 = Math.sqrt(2.0);

    private final double mean;

    private final double standardDeviation;

    public NormalQuantile(RandomSource rng, double mean, double standardDeviation) throws ParametricDistribution {
        super(rng);
        // Zero is refused along with negative values.
        if (standardDeviation <= 0) {
            throw new ParametricDistribution(LocalizedFormats.STANDARD_DEVIATION_NOT_POSITIVE, standardDeviation);
        }
        this.mean = mean;
        this.standardDeviation = standardDeviation;
    }

    public double getMean() {
        return mean;
    }

    public double getStandardDeviation() {
        return standardDeviation;
    }

    public double density(double x) {
        final double z = (x - mean) / standardDeviation;
        // The standard normal density at z, divided by σ: at x = mean it is 1/(σ√(2π)).
        return Math.exp(-0.5 * z * z) / (standardDeviation * Math.sqrt(2.0 * Math.PI));
    }

    public double cumulativeProbability(double x) {
        final double dev = x - mean;
        // More than 40 deviations from the mean, the result is taken as exactly 0 or 1 without
        // calling erf.
        if (Math.abs(dev) > 40 * standardDeviation) {
            return dev < 0 ? 0.0 : 1.0;
        }
        // Φ = (1 + erf(dev/(σ√2)))/2; at x = mean, dev is 0 and the result is 0.5.
        return 0.5 * (1.0 + SpecialFunctions.erf(dev / (standardDeviation * SQRT2)));
    }
}
