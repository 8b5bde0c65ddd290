package unnamed;

/**
 * Implementation of the geometric distribution.
 */
public class GeometricDistribution extends Distribution {

    private static final long serialVersionUID = 20130507L;

    private final double probability;
    private final double logP;
    private final double logOneMinusP;

    /**
     * Create a geometric distribution with the given probability.
     *
     * @param p Probability of success.
     * @throws RangeException if {@code p <= 0} or {@code p > 1}.
     */
    public GeometricDistribution(double p) {
        this(new DefaultContext(), p);
    }

    /**
     * Creates a geometric distribution.
     *
     * @param rng Random number generator.
     * @param p Probability of success.
     */
    public GeometricDistribution(RandomSource rng, double p) {
        super(rng);

        if (p <= 0 ||
                p > 1) {
            throw new RangeException(LocalizedFormats.OUT_OF_RANGE_LEFT, p, 0, 1);
        }
        probability = p;
        logP = DoubleMath.log(p);
        logOneMinusP = DoubleMath.log1p(-p);
    }

    /** {@inheritDoc} */
    public double cumulativeProbability(int x) {
        if (x < 0) {
            return 0;
        }
        return -DoubleMath.expm1(logOneMinusP * (x + 1));
    }

    /** {@inheritDoc} */
    @Override
    public double logProbability(int x) {
        if (x < 0) {
            return Double.NEGATIVE_INFINITY;
        }
        return x * logOneMinusP + logP;
    }

    /** {@inheritDoc} */
    public double probabilityMass(int x) {
        if (x < 0) {
            return 0.0;
        }
        return probability * DoubleMath.exp(x * logOneMinusP);
    }

    /** {@inheritDoc} */
    @Override
    public int inverseCumulativeProbability(final double p) throws RangeException {
        if (p < 0.0 ||
                p > 1.0) {
            throw new RangeException(p, 0, 1);
        }
        if (p == 1.0) {
            return Integer.MAX_VALUE;
        }
        if (p == 0.0) {
            return 0;
        }
        return Math.max(0, (int) Math.ceil(DoubleMath.log1p(-p) / logOneMinusP - 1));
    }

    /**
     * Access the probability of success.
     *
     * @return the probability of success.
     */
    public double getProbability() {
        return probability;
    }

    /** {@inheritDoc} */
    public double getMean() {
        return (1 - probability) / probability;
    }

    /** {@inheritDoc} */
    public double getVariance() {
        return (1 - probability) / (probability * probability);
    }

    /** {@inheritDoc} */
    public int getSupportLowerBound() {
        return 0;
    }

    /** {@inheritDoc} */
    public int getSupportUpperBound() {
        return Integer.MAX_VALUE;
    }

    /** {@inheritDoc} */
    public boolean isSupportConnected() {
        return true;
    }
}
