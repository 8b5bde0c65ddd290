package unnamed;

/**
 * Nakagami distribution with shape and scale parameters.
 */
public class NakagamiDistribution extends AbstractDistribution {

    /** Serializable UID. */
    private static final long serialVersionUID = 20141003;

    /** The shape parameter. */
    private final double shape;

    /** The scale parameter. */
    private final double scale;

    /** Value returned by {@link #getOffset()}. */
    private final double offset;

    /** Default value for {@link #offset}. */
    public static final double TOLERANCE = 1e-9;
    
    /**
     * Create a Nakagami distribution with the given shape, scale
     * and offset.
     *
     * @param shape shape parameter, at least 0.5.
     * @param scale scale parameter.
     * @param offset value returned by {@link #getOffset()}.
     */
    public NakagamiDistribution(final double shape, final double scale, 
    		final double offset) {
        this(new DefaultContext(), shape, scale, offset);
    }

    /**
     * Create a Nakagami distribution with the given shape, scale
     * and default offset.
     *
     * @param shape shape parameter, at least 0.5.
     * @param scale scale parameter.
     */
    public NakagamiDistribution(final double shape, final double scale) {
        this(shape, scale, TOLERANCE);
    }

    /**
     * Create a Nakagami distribution with the given shape, scale
     * and offset using a given {@link RandomSource}.
     *
     * @param random random source to use in sampling.
     * @param shape shape parameter, at least 0.5.
     * @param scale scale parameter, must be positive.
     * @param offset value returned by {@link #getOffset()}.
     */
    public NakagamiDistribution(RandomSource random, final double shape,
    		                final double scale, final double offset) {
        super(random);

        if (shape < 0.5) { throw new AbstractSampler(shape, 0.5, true); }
        if (scale <= 0) { throw new ParametricDistribution(LocalizedFormats.PC, scale); }

        this.shape = shape;
        this.scale = scale;
        this.offset = offset;
    }
    
    /**
     * Access the shape parameter.
     * @return the shape parameter.
     */
    public double getShape() {
        return shape;
    }
    
    /**
     * Access the scale parameter.
     * @return the scale parameter.
     */
    public double getScale() {
        return scale;
    }
    
    /**
     * @return the offset given at construction.
     */
    @Override
    public double getAbsoluteAccuracy() {
        return offset;
    }

    public boolean isDiscrete() {
        return false;
    }

    public boolean isContinuous() {
        return true;
    }

    public boolean isBoundedBelow() {
        return true;
    }

    /**
     * @param x input value.
     * @return probability density function evaluated at value {@code x}.
     */
    public double density(final double x) {
        if (x <= 0) {
            return 0;
        } else {
        return (2 * MathUtils.pow(shape, shape)/ 
        		(GammaFunctions.gamma(shape) * MathUtils.pow(scale, shape))) 
        		* MathUtils.pow(x, 2*shape - 1) 
        		* MathUtils.exp(-shape * x * x / scale);
        }
    }

    public double cumulativeProbability(final double x) {
        return  GammaFunctions.regularizedGamma(shape,  shape * x * x / scale);
    }

    public double getSupportLowerBound() {
        return 0;
    }

    public double getSupportUpperBound() {
        return Double.POSITIVE_INFINITY;
    }

    public double mean() {
        return ((GammaFunctions.gamma(shape + 0.5))/GammaFunctions.gamma(shape)) * MathUtils.sqrt(scale/shape);
    }

    public double variance() {
    	final double k = (GammaFunctions.gamma(shape + 0.5))/GammaFunctions.gamma(shape);
        return  scale * (1 - (1/shape) * k * k);
    }
}
