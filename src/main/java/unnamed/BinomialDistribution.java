/*
 * Binomial distribution counting successes in numberOfTrials independent trials, each succeeding
 * with chance probability, both fixed by the constructor. Point probabilities come from
 * logProbability, which hands in-range values to BinomialProbabilities, and probability
 * exponentiates that result. cumulativeProbability uses the regularized beta function instead.
 */
package unnamed;

public class BinomialDistribution extends Distribution {
    
    private static final long serialVersionUID = 6751309484392813623L;
    private final double probability;
    private final int numberOfTrials;

    @Override
    public int getSupportUpperBound() {
        // With p = 0 every trial fails, so the support shrinks to {0}.
        return probability > 0.0 ? numberOfTrials : 0;
    }

    @Override
    public double getVariance() {
        double p = this.probability;
        // For n = 10 and p = 0.3 this gives 10 * 0.3 * 0.7 = 2.1.
        return numberOfTrials * p * (1.0 - p);
    }

    public BinomialDistribution(RandomSource random, int numberOfTrials, double p) {
        super(random);

        // Zero trials is accepted and gives a point mass at 0.
        if (numberOfTrials < 0) {
            throw new NotPositiveException(LocalizedFormats.NOT_POSITIVE_NUMBER_OF_TRIALS, numberOfTrials);
        }
        if (p < 0.0 || p > 1.0) {
            throw new RangeException(p, 0, 1);
        }
        this.probability = p;
        this.numberOfTrials = numberOfTrials;
    }

    public double getProbabilityOfSuccess() {
        return probability;
    }

    @Override
    public double logProbability(int x) {
        // With no trials only x = 0 is possible, so its log-probability is 0, a probability of 1.
        if (numberOfTrials == 0) {
            return (x == 0) ? 0. : Double.NEGATIVE_INFINITY;
        }
        double ret;
        if (x < 0 || x > numberOfTrials) {
            ret = Double.NEGATIVE_INFINITY;
        } else {
            ret = BinomialProbabilities.logProbability(x, numberOfTrials, probability, 1.0-probability);
        }
        return ret;
    }

    public int getNumberOfTrials() {
        return numberOfTrials;
    }

    public double cumulativeProbability(int x) {
        double ret;
        if (x < 0) {
            ret = 0.0;
        } else if (x >= numberOfTrials) {
            ret = 1.0;
        } else {
            // P(X <= x) = 1 - I_p(x + 1, n - x); for n = 1, p = 0.5 and x = 0 this is 1 - I_0.5(1,
            // 1) = 1 - 0.5 = 0.5.
            ret = 1.0 - BetaMath.regularizedBeta(probability, x + 1.0, numberOfTrials - x);
        }
        return ret;
    }

    @Override
    public int getSupportLowerBound() {
        // With p = 1 every trial succeeds, so the support shrinks to {numberOfTrials}.
        return probability < 1.0 ? 0 : numberOfTrials;
    }

    @Override
    public double getMean() {
        return numberOfTrials * probability;
    }

    @Override
    public boolean isSupportConnected() {
        return true;
    }

    public BinomialDistribution(int trials, double p) {
        // Passes a new DefaultContext as the random source.
        this(new DefaultContext(), trials, p);
    }

    public double probability(int x) {
        double logProbability = logProbability(x);
        // Impossible values map straight to 0 instead of going through exp.
        return logProbability == Double.NEGATIVE_INFINITY ? 0 : MathUtils.exp(logProbability);
    }
}
