/*
 * Implements the F distribution with numerator and denominator degrees of freedom, both checked to
 * be positive at construction. Density comes from the log-density, the CDF from the regularized
 * beta function, and mean and variance from closed forms. Variance is computed on first request
 * and then cached. Shorter constructors chain down to the four-argument one, defaulting the
 * accuracy to 1e-9 and the random source to a new DefaultContext.
 */
package unnamed;

public class FisherFDistribution
  extends AbstractDistribution
{
  /**
   * Starts as NaN. The separate flag below records whether a value has been computed, because NaN
   * is also a valid result for small denominators.
   */
  private double cachedVariance = Double.NaN;
  private static final long serialVersionUID = -8516354193418641566L;
  public static final double DEFAULT_EPSILON = 1.0E-009D;
  private final double denominatorDegrees;
  /**
   * Absolute accuracy returned by getAbsoluteAccuracy; the constructor stores it without checking.
   */
  private final double accuracy;
  private final double numeratorDegrees;
  private boolean varianceComputed = false;
  
  public boolean isSupportLowerBoundInclusive()
  {
    return true;
  }
  
  public boolean isSupportUpperBoundInclusive()
  {
    return false;
  }
  
  public double getMean()
  {
    double denominator = getDenominatorDegreesOfFreedom();
    // The mean exists only when the denominator exceeds 2. For example, d = 10 gives 10/8 = 1.25.
    if (denominator > 2.0D) {
      return denominator / (denominator - 2.0D);
    }
    return Double.NaN;
  }
  
  public double getSupremum()
  {
    return Double.POSITIVE_INFINITY;
  }
  
  public double getNumeratorDegreesOfFreedom()
  {
    return this.numeratorDegrees;
  }
  
  @Override
  public double logDensity(double x)
  {
    double ret1 = this.numeratorDegrees / 2.0D;
    double ret2 = this.denominatorDegrees / 2.0D;
    double ret3 = MathUtils.log(x);
    double ret4 = MathUtils.log(this.numeratorDegrees);
    double ret5 = MathUtils.log(this.denominatorDegrees);
    double ret6 = MathUtils.log(this.numeratorDegrees * x + this.denominatorDegrees);
    
    // Adds up the log-density terms: (n/2)ln n + (n/2)ln x - ln x + (d/2)ln d - ((n+d)/2)ln(nx +
    // d) - ln B(n/2, d/2), where ret1 = n/2 and ret2 = d/2.
    return ret1 * ret4 + ret1 * ret3 - ret3 + ret2 * ret5 - ret1 * ret6 - ret2 * ret6 - BetaMath.logBeta(ret1, ret2);
  }
  
  public FisherFDistribution(RandomSource rng, double numeratorDegreesOfFreedom, double denominatorDegreesOfFreedom)
    throws ParametricDistribution
  {
    this(rng, numeratorDegreesOfFreedom, denominatorDegreesOfFreedom, 1.0E-009D);
  }
  
  public double getSupportLowerBound()
  {
    return 0.0D;
  }
  
  public double density(double x)
  {
    return MathUtils.exp(logDensity(x));
  }
  
  public FisherFDistribution(RandomSource rng, double numeratorDegreesOfFreedom, double denominatorDegreesOfFreedom, double inverseCumAccuracy)
    throws ParametricDistribution
  {
    super(rng);
    // Zero or negative degrees of freedom are rejected, with the offending value attached to the
    // exception.
    if (numeratorDegreesOfFreedom <= 0.0D) {
      throw new ParametricDistribution(LocalizedFormats.NOT_POSITIVE_DEGREES_OF_FREEDOM, Double.valueOf(numeratorDegreesOfFreedom));
    }
    if (denominatorDegreesOfFreedom <= 0.0D) {
      throw new ParametricDistribution(LocalizedFormats.NOT_POSITIVE_DEGREES_OF_FREEDOM, Double.valueOf(denominatorDegreesOfFreedom));
    }
    this.numeratorDegrees = numeratorDegreesOfFreedom;
    this.denominatorDegrees = denominatorDegreesOfFreedom;
    this.accuracy = inverseCumAccuracy;
  }
  
  public double getDenominatorDegreesOfFreedom()
  {
    return this.denominatorDegrees;
  }
  
  public FisherFDistribution(double numeratorDegreesOfFreedom, double denominatorDegreesOfFreedom, double inverseCumAccuracy)
    throws ParametricDistribution
  {
    this(new DefaultContext(), numeratorDegreesOfFreedom, denominatorDegreesOfFreedom, inverseCumAccuracy);
  }
  
  @Override
  public double getAbsoluteAccuracy()
  {
    return this.accuracy;
  }
  
  public FisherFDistribution(double numeratorDegreesOfFreedom, double denominatorDegreesOfFreedom)
    throws ParametricDistribution
  {
    this(numeratorDegreesOfFreedom, denominatorDegreesOfFreedom, 1.0E-009D);
  }
  
  public double computeVariance()
  {
    double denominator = getDenominatorDegreesOfFreedom();
    // A finite variance needs a denominator above 4; otherwise the result is NaN.
    if (denominator > 4.0D)
    {
      double numerator = getNumeratorDegreesOfFreedom();
      double denomMinusTwo = denominator - 2.0D;
      
      // Example: n = 5 and d = 10 give 2*100*13 / (5*64*6) = 2600/1920, about 1.354.
      return 2.0D * (denominator * denominator) * (numerator + denominator - 2.0D) / (numerator * (denomMinusTwo * denomMinusTwo) * (denominator - 4.0D));
    }
    return Double.NaN;
  }
  
  public double cumulativeProbability(double x)
  {
    double ret;
    // The support starts at 0, so any non-positive x has probability 0.
    if (x <= 0.0D)
    {
      ret = 0.0D;
    }
    else
    {
      double n = this.numeratorDegrees;
      double d = this.denominatorDegrees;
      // Maps x to nx/(d + nx), which lies in (0,1) for positive x, then evaluates the regularized
      // incomplete beta with parameters n/2 and d/2.
      ret = BetaMath.regularizedBeta(n * x / (d + n * x), 0.5D * n, 0.5D * d);
    }
    return ret;
  }
  
  public double getVariance()
  {
    // The flag, not the NaN initial value, decides whether to compute, so a NaN variance is also
    // computed only once.
    if (!this.varianceComputed)
    {
      this.cachedVariance = computeVariance();
      this.varianceComputed = true;
    }
    return this.cachedVariance;
  }
  
  public boolean isNumericalVarianceExact()
  {
    return false;
  }
}
