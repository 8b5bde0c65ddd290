/*
 * Computes n choose k and its logarithm. Small n is multiplied out directly, and larger n goes
 * through the logarithm. The logarithm is summed term by term for small k and uses log-gamma for
 * large k.
 */
package unnamed;

/**
 * Binomial coefficients and their logarithms.
 */
public final class Binomials {

    private Binomials() {
    }

    /** n choose k, as a double. */
    public static double coefficient(int n, int k) {
        if (k < 0 || k > n) {
            return 0.0;
        }
        // Since C(n,k) equals C(n,n-k), the smaller side sets the step count; C(10,8) takes two
        // steps.
        int m = Math.min(k, n - k);
        if (n <= 1020) {
            double result = 1.0;
            for (int i = 1; i <= m; i++) {
                // After step i the result equals C(n-m+i, i); for n=5, m=2 it is 4, then 10.
                result = result * (n - m + i) / i;
            }
            return Math.floor(result + 0.5);
        }
        return Math.floor(Math.exp(logCoefficient(n, k)) + 0.5);
    }

    /** The natural logarithm of n choose k. */
    public static double logCoefficient(int n, int k) {
        if (k < 0 || k > n) {
            return Double.NEGATIVE_INFINITY;
        }
        int m = Math.min(k, n - k);
        if (m == 0) {
            return 0.0;
        }
        if (m < 30) {
            double sum = 0.0;
            for (int i = 1; i <= m; i++) {
                sum += Math.log(n - m + i) - Math.log(i);
            }
            return sum;
        }
        return GammaFunctions.logGamma(n + 1.0) - GammaFunctions.logGamma(k + 1.0) - GammaFunctions.logGamma(n - k + 1.0);
    }
}
