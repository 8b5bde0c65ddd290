package unnamed;

/**
 * The gamma function, its logarithm and the regularized lower incomplete gamma function.
 */
public final class GammaFunctions {

    /** Lanczos coefficients for g = 7, n = 9. */
    private static final double[] LANCZOS = {
        0.99999999999980993, 676.5203681218851, -1259.1392167224028, 771.32342877765313,
        -176.61502916214059, 12.507343278686905, -0.13857109526572012, 9.9843695780195716e-6,
        1.5056327351493116e-7
    };

    private static final double HALF_LOG_2_PI = 0.5 * Math.log(2.0 * Math.PI);

    private GammaFunctions() {
    }

    public static double logGamma(double x) {
        if (Double.isNaN(x) || x <= 0.0) {
            return Double.NaN;
        }
        if (x < 0.5) {
            // reflection: Gamma(x) Gamma(1 - x) = pi / sin(pi x)
            return Math.log(Math.PI / Math.abs(Math.sin(Math.PI * x))) - logGamma(1.0 - x);
        }
        double z = x - 1.0;
        double sum = LANCZOS[0];
        for (int i = 1; i < LANCZOS.length; i++) {
            sum += LANCZOS[i] / (z + i);
        }
        double t = z + 7.5;
        return HALF_LOG_2_PI + (z + 0.5) * Math.log(t) - t + Math.log(sum);
    }

    public static double gamma(double x) {
        if (x == Math.rint(x) && x <= 0.0) {
            return Double.NaN;
        }
        if (x < 0.5) {
            return Math.PI / (Math.sin(Math.PI * x) * gamma(1.0 - x));
        }
        return Math.exp(logGamma(x));
    }

    /** P(a, x), the regularized lower incomplete gamma function. */
    public static double regularizedGamma(double a, double x) {
        return IncompleteGamma.lowerRegularized(a, x, 1.0e-14, Integer.MAX_VALUE);
    }
}
