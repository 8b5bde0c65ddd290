/*
 * A log-normal distribution whose density and cumulative probability are those of a normal law
 * applied to ln x; values at or below zero carry no probability. The four-argument constructor
 * checks the shape, and the inverse accuracy is only stored, to be returned by
 * getAbsoluteAccuracy.
 */
package unnamed;

/**
 * The log-normal distribution of a scale and a shape: its logarithm is normal with mean scale
 * and standard deviation shape (1 unless given).
 */
public class LogNormalDistribution extends AbstractDistribution {

    private static final long serialVersionUID = 1L;

    private static final double SQRT2 = Math.sqrt(2.0);

    private final double scale;

    private final double shape;

    private final double accuracy;

    public LogNormalDistribution(RandomSource rng, double scale, double inverseCumAccuracy) {
        this(rng, scale, 1.0, inverseCumAccuracy);
    }

    public LogNormalDistribution(RandomSource rng, double scale, double shape, double inverseCumAccuracy) {
        super(rng);
        if (shape <= 0) {
            // A zero or negative shape is rejected.
            throw new NumberIsTooSmallException(LocalizedFormats.NOT_POSITIVE, shape);
        }
        this.scale = scale;
        this.shape = shape;
        this.accuracy = inverseCumAccuracy;
    }

    public double density(double x) {
        if (x <= 0) {
            return 0;
        }
        // This is the standardized log: with scale 0 and shape 1, x = e gives x0 = 1 and a density
        // of exp(-0.5)/(sqrt(2π)·e).
        final double x0 = (Math.log(x) - scale) / shape;
        return Math.exp(-0.5 * x0 * x0) / (shape * Math.sqrt(2 * Math.PI) * x);
    }

    public double cumulativeProbability(double x) {
        if (x <= 0) {
            return 0;
        }
        final double dev = Math.log(x) - scale;
        // More than 40 shapes away from the scale, erf counts as saturated, and the method returns
        // 0 or 1 directly.
        if (Math.abs(dev) > 40 * shape) {
            return dev < 0 ? 0.0 : 1.0;
        }
        // This is the normal CDF of ln x through erf, so ln x equal to the scale gives 0.5.
        return 0.5 + 0.5 * SpecialFunctions.erf(dev / (shape * SQRT2));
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
