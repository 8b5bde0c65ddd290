/*
 * Negative binomial distribution counting failures before the r-th success, with success
 * probability p; it gives mass, log mass, cumulative probability, mean and variance. The
 * constructor computes log p and log(1 - p) once, so logProbability only needs additions and
 * multiplications.
 */
package unnamed;

public class NegativeBinomialDistribution
  extends Distribution
{
  private final double logOneMinusP;
  private final double probability;
  private final int successes;
  private final double logP;
  private static final long VERSION_ID = 6751309484392813623L;

  public int getSuccesses()
  {
    return successes;
  }

  public double cumulativeProbability(int x)
  {
    double result;
    if (x < 0)
    {
      result = 0.0;
    }
    else
    {
      // The regularized incomplete beta I_p(r, x + 1) gives the cumulative probability; for r = 1,
      // p = 0.5 and x = 0 it is 0.5.
      result = BetaMath.regularizedBeta(probability, successes, x + 1.0);
    }
    return result;
  }

  public NegativeBinomialDistribution(RandomSource rng, int successes, double probability)
    throws ParametricDistribution,
    RangeException
  {
    super(rng);
    // r must be at least 1 and p must lie in [0, 1]; a p outside that range is reported with the
    // bounds 0 and 1.
    if (successes <= 0)
    {
      throw new ParametricDistribution(LocalizedFormats.NUMBER_OF_SUCCESSES,
        Integer.valueOf(successes));
    }
    if ((probability < 0.0) || (probability > 1.0))
    {
      throw new RangeException(Double.valueOf(probability),
        Integer.valueOf(0),
        Integer.valueOf(1));
    }
    this.successes = successes;
    this.probability = probability;
    this.logP = MathUtils.log(probability);
    // log1p(-p) keeps precision for small p, where computing log(1 - p) directly would round away
    // the difference.
    this.logOneMinusP = MathUtils.log1p(-probability);
  }

  public int getSupportLowerBound()
  {
    return 0;
  }

  public int getSupportUpperBound()
  {
    return Integer.MAX_VALUE;
  }

  public double getVariance()
  {
    double p = getProbability();
    double r = getSuccesses();
    // Computes r(1 - p) / p²; with r = 2 and p = 0.5 the variance is 0.5 / 0.25 * 2 = 4.
    return r * (1.0 - p) / (p * p);
  }

  public double getProbability()
  {
    return probability;
  }

  public NegativeBinomialDistribution(int successes, double probability)
    throws ParametricDistribution,
    RangeException
  {
    this(new DefaultContext(), successes, probability);
  }

  public double getMean()
  {
    double p = getProbability();
    double r = getSuccesses();
    // Computes r(1 - p) / p; with r = 2 and p = 0.5 the result is 2 expected failures.
    return r * (1.0 - p) / p;
  }

  public boolean isSupportConnected()
  {
    return true;
  }

  public double probabilityMass(int x)
  {
    double result;
    if (x < 0)
    {
      result = 0.0;
    }
    else
    {
      // Computes C(x + r - 1, r - 1) · p^r · (1 - p)^x; with r = 2, p = 0.5 and x = 1 this is 2 ·
      // 0.25 · 0.5 = 0.25.
      result = Binomials.coefficient(x + successes - 1,
        successes - 1) * MathUtils.pow(probability, successes) * MathUtils.pow(1.0
        - probability, x);
    }
    return result;
  }

  @Override
  public double logProbability(int x)
  {
    double result;
    if (x < 0)
    {
      // A negative count has probability zero, so its log is negative infinity, matching
      // probabilityMass.
      result = Double.NEGATIVE_INFINITY;
    }
    else
    {
      result = Binomials.logCoefficient(x + successes - 1,
        successes - 1) + logP * successes + logOneMinusP * x;
    }
    return result;
  }
}
