/*
 * Computes log B(a, b) from three log-gamma values, and the regularized incomplete beta I_x(a, b)
 * as a prefactor times a continued fraction, which is evaluated by the modified Lentz method.
 * Above a switch point in x it uses the symmetry I_x(a, b) = 1 - I_{1-x}(b, a).
 */
package unnamed;

/**
 * The logarithm of the beta function and the regularized incomplete beta function I_x(a, b).
 */
public final class BetaMath {

    /**
     * The fraction has converged once one pass changes the product by a factor within this
     * distance of 1.
     */
    private static final double EPSILON = 1.0e-14;

    /**
     * After this many passes the current product is returned as it stands, with no error.
     */
    private static final int MAX_ITERATIONS = 10000;

    private BetaMath() {
    }

    public static double logBeta(double a, double b) {
        // NaN or non-positive parameters give NaN without calling logGamma.
        if (Double.isNaN(a) || Double.isNaN(b) || a <= 0.0 || b <= 0.0) {
            return Double.NaN;
        }
        return GammaFunctions.logGamma(a) + GammaFunctions.logGamma(b) - GammaFunctions.logGamma(a + b);
    }

    public static double regularizedBeta(double x, double a, double b) {
        if (Double.isNaN(x) || Double.isNaN(a) || Double.isNaN(b) || x < 0.0 || x > 1.0 || a <= 0.0 || b <= 0.0) {
            return Double.NaN;
        }
        // The ends are exact: I_0 = 0 and I_1 = 1, so x itself is returned.
        if (x == 0.0 || x == 1.0) {
            return x;
        }
        // This recurses at most once, since x above (a+1)/(a+b+2) puts 1-x below (b+1)/(a+b+2);
        // e.g. a=2, b=3, x=0.6 exceeds 3/7 and becomes 1 - I_0.4(3, 2), and 0.4 is below 4/7.
        if (x > (a + 1.0) / (a + b + 2.0)) {
            // the continued fraction converges fast only below this point: use the symmetry
            return 1.0 - regularizedBeta(1.0 - x, b, a);
        }
        // x^a (1-x)^b / (a B(a, b)), built in log space so the powers do not underflow; log1p
        // keeps precision for small x.
        double front = Math.exp(a * Math.log(x) + b * Math.log1p(-x) - logBeta(a, b)) / a;
        return front * continuedFraction(x, a, b);
    }

    /** The continued fraction of I_x(a, b), by the modified Lentz method. */
    private static double continuedFraction(double x, double a, double b) {
        final double tiny = 1.0e-300;
        double c = 1.0;
        double d = 1.0 - (a + b) * x / (a + 1.0);
        // Values of c or d near zero are replaced by tiny so the next division stays finite.
        if (Math.abs(d) < tiny) {
            d = tiny;
        }
        d = 1.0 / d;
        double h = d;
        // Each pass folds in two coefficients of the fraction: first the even one
        // m(b-m)x/((a+2m-1)(a+2m)), then the odd one, -(a+m)(a+b+m)x/((a+2m)(a+2m+1)).
        for (int m = 1; m <= MAX_ITERATIONS; m++) {
            int m2 = 2 * m;
            double aa = m * (b - m) * x / ((a + m2 - 1.0) * (a + m2));
            d = 1.0 + aa * d;
            if (Math.abs(d) < tiny) {
                d = tiny;
            }
            c = 1.0 + aa / c;
            if (Math.abs(c) < tiny) {
                c = tiny;
            }
            d = 1.0 / d;
            h *= d * c;
            aa = -(a + m) * (a + b + m) * x / ((a + m2) * (a + m2 + 1.0));
            d = 1.0 + aa * d;
            if (Math.abs(d) < tiny) {
                d = tiny;
            }
            c = 1.0 + aa / c;
            if (Math.abs(c) < tiny) {
                c = tiny;
            }
            d = 1.0 / d;
            double delta = d * c;
            h *= delta;
            // Only the second half-step's factor is tested for convergence.
            if (Math.abs(delta - 1.0) < EPSILON) {
                break;
            }
        }
        return h;
    }
}
