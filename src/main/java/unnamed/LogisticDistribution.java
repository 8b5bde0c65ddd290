/*
 * A logistic distribution with location mu and scale s: it gives the density, the cumulative
 * probability and the closed-form inverse, and hands the stored inverse accuracy back through
 * getAbsoluteAccuracy.
 */
package unnamed;

/**
 * The logistic distribution of a location and a scale.
 */
public class LogisticDistribution extends AbstractDistribution {

    private static final long serialVersionUID = 1L;

    private final double mu;

    private final double s;

    private final double accuracy;

    public LogisticDistribution(RandomSource rng, double mu, double s, double inverseCumAccuracy) {
        super(rng);
        // A zero or negative scale is rejected.
        if (s <= 0) {
            throw new NumberIsTooSmallException(LocalizedFormats.NOT_POSITIVE, s);
        }
        this.mu = mu;
        this.s = s;
        this.accuracy = inverseCumAccuracy;
    }

    public double density(double x) {
        final double z = (x - mu) / s;
        // With z the standardized distance, the density is e^(-z)/(s(1+e^(-z))^2); at x = mu, e is
        // 1, and the density peaks at 1/(4s).
        final double e = Math.exp(-z);
        return e / (s * (1 + e) * (1 + e));
    }

    public double cumulativeProbability(double x) {
        // At x = mu this gives 1/2.
        return 1 / (1 + Math.exp(-(x - mu) / s));
    }

    @Override
    public double inverseCumulativeProbability(double p) {
        if (p < 0 || p > 1) {
            throw new NullArgumentException(LocalizedFormats.OUT_OF_RANGE, p, 0, 1);
        }
        // The two ends of [0, 1] map to the infinite ends of the line, which keeps the logit below
        // from dividing by zero or taking the log of zero.
        if (p == 0) {
            return Double.NEGATIVE_INFINITY;
        }
        if (p == 1) {
            return Double.POSITIVE_INFINITY;
        }
        // This is the logit of p scaled by s: p = 0.5 gives mu, and p = 0.75 gives mu + s·ln 3.
        return mu + s * Math.log(p / (1 - p));
    }

    @Override
    public double getAbsoluteAccuracy() {
        return accuracy;
    }
}
