/*
 * Gumbel distribution with a location and a positive scale, continuous and unbounded on both
 * sides. Density, cumulative probability and quantile work on the standardized value (x -
 * location) / scale through MathUtils helpers, while mean and variance come from closed forms.
 */
package unnamed;

/**
 * Implements the Gumbel distribution.
 */
public class GumbelDistribution extends AbstractDistribution {
    /**
     * Factor of the scale in the mean.
     */
    private static final double GUMBEL_EULER_CONSTANT = 0.5772156649015329;

    private static final long serialVersionUID = 20141003L;

    /**
     * Gumbel location parameter.
     */
    private final double location;

    /**
     * Gumbel scale parameter.
     */
    private final double scale;

    @Override
    public double inverseCumulativeProbability(double alpha) throws RangeException {
        // Probabilities outside [0, 1] raise RangeException; the two endpoints return the infinite
        // support bounds before the formula is used.
        if (alpha < 0.0 || alpha > 1.0) {
            throw new RangeException(Double.valueOf(alpha), Double.valueOf(0.0), Double.valueOf(1.0));
        }
        if (alpha == 0.0) {
            return Double.NEGATIVE_INFINITY;
        }
        if (alpha == 1.0) {
            return Double.POSITIVE_INFINITY;
        }
        return location - MathUtils.K(-MathUtils.K(alpha)) * scale;
    }

    public boolean isSupportDiscrete() {
        return false;
    }

    public boolean isContinuous() {
        return true;
    }

    public double cumulativeProbability(double x) {
        final double t = (x - location) / scale;
        return MathUtils.N(-MathUtils.N(-t));
    }

    public double getScale() {
        return scale;
    }

    /**
     * Constructs a new object with the specified parameters.
     *
     * @param location location
     * @param scale scale
     */
    public GumbelDistribution(double location, double scale) {
        this(new DefaultContext(), location, scale);
    }

    public double getLocation() {
        return location;
    }

    public boolean isSymmetric() {
        return false;
    }

    public double getSupportLowerBound() {
        return Double.NEGATIVE_INFINITY;
    }

    /**
     * For scale 2 the variance is pi squared over 6 times 4, about 6.58.
     */
    public double getVariance() {
        return Math.PI * Math.PI / 6 * (scale * scale);
    }

    public GumbelDistribution(RandomSource rng, double location, double scale) {
        super(rng);
        // A zero or negative scale is refused before any field is set.
        if (scale <= 0) {
            throw new ParametricDistribution(LocalizedFormats.Jb, scale);
        }
        this.scale = scale;
        this.location = location;
    }

    public double getSupportUpperBound() {
        return Double.POSITIVE_INFINITY;
    }

    /**
     * The mean lies right of the location by Euler's constant times the scale: 0.5772 for location
     * 0 and scale 1.
     */
    public double getMean() {
        return location + GUMBEL_EULER_CONSTANT * scale;
    }

    public double density(double x) {
        final double t = (x - location) / scale;
        final double e = MathUtils.N(-t);
        // Dividing by scale makes the density integrate to 1 over x rather than over the
        // standardized t.
        return MathUtils.N(-t - e) / scale;
    }
}
