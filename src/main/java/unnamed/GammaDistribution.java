/*
 * Gamma distribution with positive shape and scale. The constructor checks both and precomputes
 * the constants used by density and logDensity. Those two methods choose between a direct formula
 * and a series form using lowerCutoff and upperCutoff. cumulativeProbability delegates to the
 * regularized gamma function, and sample runs one of two rejection loops chosen by shape.
 */
package unnamed;

public class GammaDistribution extends AbstractDistribution {

    /**
     * Equals shape + 4.7421875 - log(Double.MAX_VALUE), about shape - 705; for shape 1000 it is
     * near 295, so any xs up to that goes through the series branch.
     */
    private final double lowerCutoff;

    /**
     * log(Double.MAX_VALUE) / (shape - 1): for shape 1 this is positive infinity, so the test
     * never fires. For shape 0.5 it is about -1419.6, below the log of any positive double, so
     * every positive x takes the series branch.
     */
    private final double upperCutoff;

    private final double logNormalization;

    /**
     * Log of densityConstant, so the direct branch of logDensity matches log(density).
     */
    private final double logScaleConstant;

    private static final long serialVersionUID = 20120524L;

    public static final double DEFAULT_INVERSE_ABSOLUTE_ACCURACY = 1e-9;

    private final double normalization;
    private final double densityConstant;
    private final double scale;
    private final double shape;
    /**
     * shape + 5.2421875; for shape 2 it is 7.2421875.
     */
    private final double shiftedShape;
    private final double inverseAccuracy;

    public GammaDistribution(RandomSource rng, double shape, double scale) throws NumberIsTooSmallException {
        this(rng, shape, scale, DEFAULT_INVERSE_ABSOLUTE_ACCURACY);
    }

    public boolean isSupportLowerBoundInclusive() {
        return true;
    }

    /**
     * Create a new gamma distribution with the given shape and scale and
     * inverse cumulative probability accuracy.
     *
     * @param rng     Random number generator.
     * @param shape   Shape parameter.
     * @param scale   Scale parameter.
     * @param inverseCumAccuracy Maximum absolute error in inverse cumulative
     *                           probability estimates.
     * @throws NumberIsTooSmallException if {@code shape <= 0} or
     *                                   {@code scale <= 0}.
     */
    public GammaDistribution(RandomSource rng,
                             double shape,
                             double scale,
                             double inverseCumAccuracy)
            throws NumberIsTooSmallException {
        super(rng);

        if (shape <= 0) {
            throw new NumberIsTooSmallException(ErrorCode.SHAPE,
                    shape);
        }
        if (scale <= 0) {
            throw new NumberIsTooSmallException(ErrorCode.SCALE,
                    scale);
        }

        this.shape = shape;
        this.scale = scale;
        inverseAccuracy = inverseCumAccuracy;
        shiftedShape = shape + 4.7421875 + 0.5;
        final double aux = Math.E / (2.0 * Math.PI * shiftedShape);

        normalization = shape * DoubleMath.sqrt(aux) /
                GammaFunctions.gamma(shape);
        logNormalization = DoubleMath.log( shape) + 0.5*DoubleMath.log( aux)-DoubleMath.log( GammaFunctions.gamma(shape));
        // Folds the 1/scale factor and the shiftedShape and exponential terms into one constant,
        // so the direct density branch needs only exp(-xs) and a power.
        densityConstant = normalization / scale *
                DoubleMath.pow(shiftedShape, -shape) *
                DoubleMath.exp(shape + 4.7421875);

        this.logScaleConstant = logNormalization - DoubleMath.log(scale) - DoubleMath.log(shiftedShape) * shape + shape + 4.7421875;
        lowerCutoff = shape +
                4.7421875 -
                DoubleMath.log(Double.MAX_VALUE);
        upperCutoff = DoubleMath.log(Double.MAX_VALUE) / (shape - 1.0);
    }

    public double density(double x) {
        if (x < 0) {
            return 0d;
        }
        final double xs = x / scale;
        // At x = 0, for shape below about 705, neither cutoff fires. The direct branch then
        // returns infinity for shape below 1, densityConstant for shape 1, and 0 above.
        if (xs <= lowerCutoff || DoubleMath.log(xs) >= upperCutoff) {
            // series form used where the direct formula would overflow
            final double v = (xs - shiftedShape) / shiftedShape;
            final double f = shape * (DoubleMath.log1p(v) - v);
            final double t = -xs*5.2421875/shiftedShape + 4.7421875 + f;
            // Dividing by x rather than xs supplies the 1/scale factor that densityConstant
            // carries in the other branch.
            final double res = normalization / x * DoubleMath.exp(t);
            return res;
        } else {
            return (densityConstant *
                    DoubleMath.exp(-xs) *
                    DoubleMath.pow(xs, shape - 1.0));
        }
    }

    public double getSupportLowerBound() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public double logDensity(double x) {
        // Negative x yields negative infinity, the log of the zero density.
        if (x < 0) {
            return Double.NEGATIVE_INFINITY;
        }
        final double xs = x / scale;
        // Same branch choice as density, so each branch here returns the log of the matching
        // density result.
        if (xs <= lowerCutoff || DoubleMath.log(xs) >= upperCutoff) {
            final double v = (xs - shiftedShape) / shiftedShape;
            final double f = shape * (DoubleMath.log1p(v) - v);
            final double t = -xs*5.2421875/shiftedShape + 4.7421875 + f;
            final double res = logNormalization-DoubleMath.log(x) + t;
            return res;
        } else {
            return (logScaleConstant -
                    xs + DoubleMath.log(xs) * (shape-1));
        }
    }

    /**
     * Access the scale parameter.
     *
     * @return the scale parameter
     * @deprecated Please use the {@link #getScale()} method instead.
     */
    @Deprecated
    public double getScaleParameter() {
        return getScale();
    }

    /**
     * Access the scale parameter.
     *
     * @return the scale parameter
     */
    public double getScale() {
        return scale;
    }

    public double cumulativeProbability(double x) {
        final double ret;
        // Non-positive x gives 0; otherwise the regularized gamma is taken at x / scale, so shape
        // 2, scale 3 and x 6 evaluate it at 2.
        if (x <= 0) {
            ret = 0;
        } else {
            ret = GammaFunctions.regularizedGamma(shape, x / scale);
        }
        return ret;
    }

    /**
     * Access the shape parameter.
     *
     * @return the shape parameter
     * @deprecated Please use the {@link #getAlpha()} method instead.
     */
    @Deprecated
    public double getShape() {
        return getAlpha();
    }

    public double getVariance() {
        // Shape 2 and scale 3 give 18; getMean gives 6 for the same parameters.
        return shape * scale * scale;
    }

    public boolean isSupportConnected() {
        return true;
    }

    public boolean isSupportUpperBoundInclusive() {
        return false;
    }

    public double getSupportUpperBound() {
        return Double.POSITIVE_INFINITY;
    }

    public double getMean() {
        return shape * scale;
    }

    /** {@inheritDoc} */
    @Override
    public double sample() {
        if (shape < 1) {
            // rejection sampling for shape below one
            while (true) {
                final double u = random.nextDouble();
                // v = 1 + shape/e splits p = u*v: p up to 1 takes the power branch and p above 1
                // the logarithm branch; shape 0.5 gives v of about 1.184.
                final double v = 1.0 + shape / Math.E;
                final double p = v * u;
                if (p <= 1) {
                    // The candidate p^(1/shape) is kept only when a second uniform is at most
                    // exp(-x).
                    final double x = DoubleMath.pow(p, 1 / shape);
                    final double u2 = random.nextDouble();
                    if (u2 > DoubleMath.exp(-x)) {
                        // Reject and retry
                        continue;
                    }

                    return scale * x;
                } else {
                    // (v - p)/shape lies in (0, 1/e), so x exceeds 1; the candidate is kept when a
                    // second uniform is at most x^(shape - 1).
                    final double x = -1 * DoubleMath.log((v - p) / shape);
                    final double u2 = random.nextDouble();
                    if (u2 > DoubleMath.pow(x, shape - 1)) {
                        // Reject and retry
                        continue;
                    }

                    return scale * x;
                }
            }
        } else {
            // rejection sampling based on a normal deviate
            final double b = shape - 1d / 3d;
            // For shape 2, b = 5/3 and c is about 0.258; each candidate is scale * b * v, where v
            // is the cube of 1 + c*x.
            final double c = 1d / (3 * DoubleMath.sqrt(b));
            while (true) {
                final double x = random.nextGaussian();
                final double v = (1.0 + c * x) * (1.0 + c * x) * (1.0 + c * x);
                // A non-positive cube would give a non-positive sample or an undefined log(v), so
                // that normal draw is discarded.
                if (v <= 0) {
                    continue;
                }

                final double x2 = x * x;
                final double u = random.nextDouble();

                // quick acceptance test
                if (u < 1.0 - 0.0331 * x2 * x2) {
                    return scale * b * v;
                }

                // full acceptance test
                if (DoubleMath.log(u) < 0.5 * x2 + b * (1.0 - v + DoubleMath.log(v))) {
                    return scale * b * v;
                }
            }
        }
    }

    /**
     * Access the shape parameter.
     *
     * @return the shape parameter
     */
    public double getAlpha() {
        return shape;
    }

    /** {@inheritDoc} */
    @Override
    public double getAbsoluteAccuracy() {
        return inverseAccuracy;
    }

    public GammaDistribution(double shape, double scale, double inverseCumAccuracy) throws NumberIsTooSmallException {
        // Uses a new DefaultContext as the random source.
        this(new DefaultContext(), shape, scale, inverseCumAccuracy);
    }

    public GammaDistribution(double shape, double scale) throws NumberIsTooSmallException {
        this(shape, scale, DEFAULT_INVERSE_ABSOLUTE_ACCURACY);
    }
}
