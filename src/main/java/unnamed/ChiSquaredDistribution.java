/*
 * Evaluates the chi-squared density and cumulative probability from the degrees of freedom,
 * leaving the gamma function work to GammaFunctions. The accuracy is only stored and reported
 * through getAbsoluteAccuracy.
 */
package unnamed;

/**
 * The chi-squared distribution of a number of degrees of freedom: the gamma distribution of
 * shape df / 2 and scale 2.
 */
public class ChiSquaredDistribution extends AbstractDistribution {

    private static final long serialVersionUID = 1L;

    private final double degreesOfFreedom;

    private final double accuracy;

    public ChiSquaredDistribution(RandomSource rng, double degreesOfFreedom, double inverseCumAccuracy) {
        super(rng);
        // Zero or negative degrees of freedom are refused, as k = df / 2 must be positive for
        // logGamma.
        if (degreesOfFreedom <= 0) {
            throw new NumberIsTooSmallException(LocalizedFormats.NOT_POSITIVE_DEGREES_OF_FREEDOM, degreesOfFreedom);
        }
        this.degreesOfFreedom = degreesOfFreedom;
        this.accuracy = inverseCumAccuracy;
    }

    public double density(double x) {
        if (x < 0) {
            return 0.0;
        }
        final double k = degreesOfFreedom / 2;
        // Log form of x^(k-1) e^(-x/2) / (2^k Γ(k)); for k = 1 the x term is dropped, so x = 0
        // gives exp(-log 2) = 0.5 instead of 0 times minus infinity.
        return Math.exp((k == 1 ? 0 : (k - 1) * Math.log(x)) - x / 2 - k * Math.log(2) - GammaFunctions.logGamma(k));
    }

    public double cumulativeProbability(double x) {
        // The regularized lower incomplete gamma P(df / 2, x / 2); any x at or below 0 gives 0.
        return x <= 0 ? 0.0 : GammaFunctions.regularizedGamma(degreesOfFreedom / 2, x / 2);
    }

    @Override
    public double getSupportLowerBound() {
        return 0;
    }

    @Override
    public double getAbsoluteAccuracy() {
        return accuracy;
    }
}
