package unnamed;

import java.io.Serializable;

/**
 * Choose a pivot index randomly.
 *
 */
public class RandomIndexSampler implements Evaluator2,Serializable {

    /** Version identifier. */
    private static final long VERSION = 20140713L;

    /** Random generator. */
    private final RandomSource random;

    /**
     * Build a random pivot strategy.
     *
     * @param random random generator to use
     */
    public RandomIndexSampler(RandomSource random){
        this.random = random;
    }

    /** {@inheritDoc} */
    public int evaluate(double[] sample, int begin, int end) throws ArithmeticError {
        ArrayChecks.checkRange(sample, begin, end - begin);

        return begin + random.nextInt(end - begin - 1);
    }

}
