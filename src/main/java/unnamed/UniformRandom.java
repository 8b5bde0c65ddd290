package unnamed;

/**
 * Uniform deviates in the range from -sqrt(3) to sqrt(3).
 *
 */
public class UniformRandom {

    /** RNG. */
    private final RandomSource random;

    /** {@inheritDoc} */
    public double sample() {
        return SCALE * (2 * random.nextDouble() - 1);
    }

    private static final double SCALE = MathUtils.sqrt(3.0);

    /** Simple constructor
     * @param rand random number generator
     */
    public UniformRandom(RandomSource rand) {
        this.random =rand;
    }
}
