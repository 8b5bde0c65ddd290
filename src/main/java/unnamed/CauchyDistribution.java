/*
 * Gives the density, cumulative probability and quantile of a Cauchy distribution with a given
 * median and a positive scale, each in closed form. The accuracy passed in is only stored and
 * reported.
 */
package unnamed;

/**
 * The Cauchy distribution of a median and a scale.
 */
public class CauchyDistribution extends AbstractDistribution {

    private static final long serialVersionUID = 1L;

    private final double median;

    private final double scale;

    private final double accuracy;

    public CauchyDistribution(RandomSource rng, double median, double scale, double inverseCumAccuracy) {
        super(rng);
        // A scale of zero or less is rejected, since it would make the density and the quantile
        // meaningless.
        if (scale <= 0) {
            throw new NumberIsTooSmallException(LocalizedFormats.NOT_POSITIVE, scale);
        }
        this.median = median;
        this.scale = scale;
        this.accuracy = inverseCumAccuracy;
    }

    public double density(double x) {
        final double dev = x - median;
        return (1 / Math.PI) * (scale / (dev * dev + scale * scale));
    }

    public double cumulativeProbability(double x) {
        // For example, x = median + scale gives 0.5 + atan(1)/π = 0.75.
        return 0.5 + (Math.atan((x - median) / scale) / Math.PI);
    }

    @Override
    public double inverseCumulativeProbability(double p) {
        if (p < 0 || p > 1) {
            throw new NullArgumentException(LocalizedFormats.OUT_OF_RANGE, p, 0, 1);
        }
        // The two ends are returned directly, because tan of π/2 computed in doubles gives a large
        // finite number, not infinity.
        if (p == 0) {
            return Double.NEGATIVE_INFINITY;
        }
        if (p == 1) {
            return Double.POSITIVE_INFINITY;
        }
        // For example, p = 0.75 gives median + scale·tan(π/4) = median + scale.
        return median + scale * Math.tan(Math.PI * (p - .5));
    }

    @Override
    public double getAbsoluteAccuracy() {
        return accuracy;
    }
}
