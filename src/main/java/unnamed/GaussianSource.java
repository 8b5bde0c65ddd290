package unnamed;

/**
 * This class implement sampling from a univariate Gaussian distribution.
 */
public class GaussianSource {
    /** RNG instance used to generate samples from the distribution. */
    private final RandomProvider random;

    /**
     * @param random Generator used to generate samples from the distribution.
     */
    public GaussianSource(RandomProvider random) {
        this.random = random;
    }

    /** {@inheritDoc} */
    public double nextValue() {
        return random.nextGaussian();
    }
}
