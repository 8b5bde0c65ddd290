/*
 * Models the beta distribution on [0, 1] with shape parameters alpha and beta, giving density, log
 * density, cumulative probability, mean, variance and samples. The log of the normalizing beta
 * function is computed on the first logDensity call and then cached, and density is derived from
 * logDensity.
 */
package unnamed;

public class BetaDistribution extends AbstractDistribution {
   private final double beta;
   private static final long SERIAL_VERSION = -1221965979403477668L;
   private final double absoluteAccuracy;
   public static final double DEFAULT_ACCURACY = 1.0E-9D;
   /**
    * Holds NaN until computeLogNormalizer runs; the NaN doubles as the not-yet-computed marker.
    */
   private double logNormalizer;
   private final double alpha;

   public double getAlpha() {
      return this.alpha;
   }

   @Override
   public double logDensity(double x) {
      this.computeLogNormalizer();
      if (!(x < 0.0D) && !(x > 1.0D)) {
         if (x == 0.0D) {
            if (this.alpha < 1.0D) {
               throw new AbstractSampler(LocalizedFormats.v, this.alpha, 1, false);
            } else {
               return Double.NEGATIVE_INFINITY;
            }
         } else if (x == 1.0D) {
            if (this.beta < 1.0D) {
               throw new AbstractSampler(LocalizedFormats.Ed, this.beta, 1, false);
            } else {
               return Double.NEGATIVE_INFINITY;
            }
         } else {
            double logX = MathUtils.log(x);
            double logOneMinusX = MathUtils.log1p(-x);
            // Interior points use (alpha - 1) ln x + (beta - 1) ln(1 - x) minus the cached
            // normalizer; for alpha = beta = 2 and x = 0.5 this is -1.386 + 1.792 = 0.405, whose
            // exponential is the density 1.5.
            return (this.alpha - 1.0D) * logX + (this.beta - 1.0D) * logOneMinusX - this.logNormalizer;
         }
      } else {
         return Double.NEGATIVE_INFINITY;
      }
   }

   public BetaDistribution(RandomSource random, double alpha, double beta) {
      this(random, alpha, beta, 1.0E-9D);
   }

   public double density(double x) {
      double logValue = this.logDensity(x);
      // Negative infinity maps straight to 0 instead of going through exp, covering every point
      // logDensity rejects that way.
      return logValue == Double.NEGATIVE_INFINITY ? 0.0D : MathUtils.exp(logValue);
   }

   public double cumulativeProbability(double x) {
      if (x <= 0.0D) {
         return 0.0D;
      } else {
         // Values at or below 0 and at or above 1 are clamped to 0 and 1 before the regularized
         // beta function is used.
         return x >= 1.0D ? 1.0D : BetaMath.regularizedBeta(x, this.alpha, this.beta);
      }
   }

   public BetaDistribution(double alpha, double beta) {
      this(alpha, beta, 1.0E-9D);
   }

   public double variance() {
      double alphaValue = this.getAlpha();
      double betaValue = this.getBeta();
      double sum = alphaValue + betaValue;
      // Computes alpha·beta / ((alpha+beta)² (alpha+beta+1)); alpha = beta = 2 gives 4 / (16 · 5)
      // = 0.05.
      return alphaValue * betaValue / (sum * sum * (sum + 1.0D));
   }

   @Override
   public double sample() {
      return BetaSampler.sample(this.random, this.alpha, this.beta);
   }

   public boolean isDegenerate() {
      return false;
   }

   public double mean() {
      double alphaValue = this.getAlpha();
      return alphaValue / (alphaValue + this.getBeta());
   }

   public boolean isSupportConnected() {
      return true;
   }

   public double getSupportLowerBound() {
      return 0.0D;
   }

   public BetaDistribution(double alpha, double beta, double absoluteAccuracy) {
      // Uses a new DefaultContext as the random source.
      this(new DefaultContext(), alpha, beta, absoluteAccuracy);
   }

   public boolean isSupportUpperBoundInclusive() {
      return false;
   }

   public BetaDistribution(RandomSource random, double alpha, double beta, double absoluteAccuracy) {
      super(random);
      this.alpha = alpha;
      this.beta = beta;
      this.logNormalizer = Double.NaN;
      this.absoluteAccuracy = absoluteAccuracy;
   }

   @Override
   public double getAbsoluteAccuracy() {
      return this.absoluteAccuracy;
   }

   public double getBeta() {
      return this.beta;
   }

   private void computeLogNormalizer() {
      // Only the first call computes ln Γ(alpha) + ln Γ(beta) − ln Γ(alpha + beta); for alpha =
      // beta = 2 that is 0 + 0 − ln 6 ≈ −1.792.
      if (Double.isNaN(this.logNormalizer)) {
         this.logNormalizer = GammaFunctions.logGamma(this.alpha) + GammaFunctions.logGamma(this.beta) - GammaFunctions.logGamma(this.alpha + this.beta);
      }

   }

   public double getSupportUpperBound() {
      return 1.0D;
   }
}
