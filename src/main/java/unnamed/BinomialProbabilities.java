package unnamed;

/**
 * Probabilities of the binomial law.
 */
public final class BinomialProbabilities {

    private BinomialProbabilities() {
    }

    /**
     * The logarithm of the probability of x successes in n trials, each a success with probability
     * p and a failure with probability q = 1 - p.
     */
    public static double logProbability(int x, int n, double p, double q) {
        return Binomials.logCoefficient(n, x) + times(x, p) + times(n - x, q);
    }

    /** count * log(probability), with 0 * log(0) taken as 0. */
    private static double times(int count, double probability) {
        return count == 0 ? 0.0 : count * Math.log(probability);
    }
}
