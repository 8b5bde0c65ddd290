/*
 * Computes P(a, x) and Q(a, x) to a relative tolerance epsilon within maxIterations steps. Each
 * public method uses the series when x < a + 1 and the continued fraction otherwise, and subtracts
 * from 1 when that form yields the complement.
 */
package unnamed;

/**
 * The regularized incomplete gamma functions P(a, x) and Q(a, x) = 1 - P(a, x), by their series
 * below a + 1 and their continued fraction above.
 */
public final class IncompleteGamma {

    private IncompleteGamma() {
    }

    public static double lowerRegularized(double a, double x, double epsilon, int maxIterations) {
        // NaN inputs, a <= 0 and x < 0 lie outside the domain and give NaN rather than an
        // exception.
        if (Double.isNaN(a) || Double.isNaN(x) || a <= 0.0 || x < 0.0) {
            return Double.NaN;
        }
        if (x == 0.0) {
            return 0.0;
        }
        if (x >= a + 1.0) {
            return 1.0 - upperRegularized(a, x, epsilon, maxIterations);
        }
        return series(a, x, epsilon, maxIterations);
    }

    public static double upperRegularized(double a, double x, double epsilon, int maxIterations) {
        if (Double.isNaN(a) || Double.isNaN(x) || a <= 0.0 || x < 0.0) {
            return Double.NaN;
        }
        if (x == 0.0) {
            return 1.0;
        }
        if (x < a + 1.0) {
            return 1.0 - series(a, x, epsilon, maxIterations);
        }
        return continuedFraction(a, x, epsilon, maxIterations);
    }

    private static double series(double a, double x, double epsilon, int maxIterations) {
        double term = 1.0 / a;
        double sum = term;
        // Sums x^n / (a(a+1)...(a+n)); for a = 1, x = 0.5 the sum runs 1, 1.25, 1.2917, ... toward
        // 1.2974, and the prefactor 0.5·e^-0.5 = 0.3033 turns it into P = 0.3935.
        for (int n = 1; n < maxIterations && Math.abs(term) > epsilon * Math.abs(sum); n++) {
            term *= x / (a + n);
            sum += term;
            // An overflowing sum is taken as P already at 1.
            if (Double.isInfinite(sum)) {
                return 1.0;
            }
        }
        return Math.exp(-x + a * Math.log(x) - GammaFunctions.logGamma(a)) * sum;
    }

    /** Q(a, x) by the modified Lentz method. */
    private static double continuedFraction(double a, double x, double epsilon, int maxIterations) {
        // tiny keeps d and c off zero, so no step divides by zero.
        final double tiny = 1.0e-300;
        double b = x + 1.0 - a;
        double c = 1.0 / tiny;
        double d = 1.0 / b;
        double h = d;
        for (int n = 1; n < maxIterations; n++) {
            double an = -n * (n - a);
            b += 2.0;
            d = an * d + b;
            if (Math.abs(d) < tiny) {
                d = tiny;
            }
            c = b + an / c;
            if (Math.abs(c) < tiny) {
                c = tiny;
            }
            d = 1.0 / d;
            double delta = d * c;
            h *= delta;
            if (Math.abs(delta - 1.0) <= epsilon) {
                break;
            }
        }
        return Math.exp(-x + a * Math.log(x) - GammaFunctions.logGamma(a)) * h;
    }
}
