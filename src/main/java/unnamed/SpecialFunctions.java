/*
 * Computes the error function, its complement, and differences of error functions through
 * regularized incomplete gamma functions. upperTail and erf return exact limits beyond |a| = 40,
 * and normalDifference builds on both to keep precision in the tails. inverseErfc evaluates
 * piecewise polynomials in a log variable, and complementaryCdf delegates to it. All members are
 * static, and the private constructor blocks instances.
 */
package unnamed;

public class SpecialFunctions {

    /**
     * Switch point for normalDifference: when both bounds lie past it on the same side, the
     * difference is taken between tails instead of erf values.
     */
    private final static double SQRT_HALF_LOG = 0.4769362762044697;

    /**
     * Computes erfc(a) as Q(1/2, a²), which equals erfc(|a|), and reflects with 2 − p for negative
     * a; a = 0 gives 1, and beyond |a| = 40 the limits 0 or 2 are returned.
     */
    public static double upperTail(double a) {
        if (MathUtils.abs(a) > 40) {
            return a>0 ? 0 : 2;
        }
        final double x = a*a;
        double p = IncompleteGamma.upperRegularized(.5, x, 1e-15, 10000);
        return (a < 0) ? 2-p : p;
    }

    public static double normalDifference(double a, double b) {
        if (a > b) {
            // Swapping the bounds and negating lets the code below assume a ≤ b.
            return -normalDifference(b, a);
        }

        // erf(b) − erf(a) equals erfc(−b) − erfc(−a) when both are negative and erfc(a) − erfc(b)
        // when both are positive; subtracting small tails avoids cancelling two values near ±1.
        if (a < -SQRT_HALF_LOG) {
            // tail subtraction
            if (b< 0) {
                // both negative
                return upperTail(-b) - upperTail(-a);
            } else {
                return erf(b)  - erf(a);
            }
        } else if (b > SQRT_HALF_LOG) {
            // tail subtraction
            if (a > 0) {
                return upperTail(a) - upperTail(b);
            }
        }
        return erf(b)  - erf(a);
    }

    /**
     * Returns inverseErfc(1 − a); for a = 1 that is inverseErfc(0), which is 0.
     */
    public static double complementaryCdf(double a) {
        return SpecialFunctions.inverseErfc(1 - a);
    }

    public static String decryptString(Object o) {
        String enc = (String) o;
        char ca[] = new char[enc.length()];
        int n = 5 << 3 ^ 4;
        int m = (3 ^ 5) << 4 ^ (2 ^ 5);
        for (int i = enc.length()-1; i >= 0;) {
            ca[i] = (char) (enc.charAt(i--) ^ n);
            if (i < 0)
                break;
            ca[i] = (char) (enc.charAt(i--) ^ m);
        }
        return new String(ca);
    }

    /**
     * Computes the regularized lower incomplete gamma P(1/2, a²) and gives it the sign of a, so
     * erf(0) = 0; beyond |a| = 40, ±1 is returned directly.
     */
    public static double erf(double a) {
        // erf(x)  = 2/sqrt(pi) * int(exp(-t^2),t,0,x).
        // erfc(x) = 1-erf(x)
        if (MathUtils.abs(a) > 40) {
            return a > 0 ? 1 : -1;
        }
        double x = a * a;
        double r = IncompleteGamma.lowerRegularized(0.5, x, 1e-15, 10000);
        return a < 0 ? -r : r;
    }

    private SpecialFunctions() {
    }

    public static double inverseErfc(double x) {
        double r;
        // At x = 0, y is 0 and the result r·x is 0. At x = ±1, y is infinite, and the last branch
        // returns ±infinity.
        double y = -MathUtils.log((1.0 - x) * (1.0 + x));
        // Each range of y has its own polynomial evaluated by Horner's scheme: y shifted by 3.125
        // below 6.25, sqrt(y) shifted by 3.25 below 16, and sqrt(y) shifted by 5 above that.
        if (y < 6.25D) {
            y -= 3.125D;
            r = -3.64441206401782e-21;
            r = -1.6850591381820166e-19 + r * y;
            r = 1.28584807152564e-18 + r * y;
            r = 1.1157877678025181e-17 + r * y;
            r = -1.333171662854621e-16 + r * y;
            r = 2.0972767875968562e-17 + r * y;
            r = 6.637638134358324e-15 + r * y;
            r = -4.054566272975207e-14 + r * y;
            r = -8.151934197605472e-14 + r * y;
            r = 2.6335093153082323e-12 + r * y;
            r = -1.2975133253453532e-11 + r * y;
            r = -5.415412054294628e-11 + r * y;
            r = 1.0512122733215323e-09 + r * y;
            r = -4.112633980346984e-09 + r * y;
            r = -2.9070369957882005e-08 + r * y;
            r = 4.2347877827932404e-07 + r * y;
            r = -1.3654692000834679e-06 + r * y;
            r = -1.3882523362786469e-05 + r * y;
            r = 0.00018673420803405714 + r * y;
            r = -0.000740702534166267 + r * y;
            r = -0.006033670871430149 + r * y;
            r = 0.24015818242558962 + r * y;
            r = 1.6536545626831027 + r * y;
        } else {
            if (y < 16D) {
                y = MathUtils.sqrt(y) - 3.25D;
                r = 2.2137376921775787e-09;
                r = 9.075656193888539e-08 + r * y;
                r = -2.7517406297064545e-07 + r * y;
                r = 1.8239629214389228e-08 + r * y;
                r = 1.5027403968909828e-06 + r * y;
                r = -4.013867526981546e-06 + r * y;
                r = 2.9234449089955446e-06 + r * y;
                r = 1.2475304481671779e-05 + r * y;
                r = -4.7318229009055734e-05 + r * y;
                r = 6.828485145957318e-05 + r * y;
                r = 2.4031110387097894e-05 + r * y;
                r = -0.0003550375203628475 + r * y;
                r = 0.0009532893797373805 + r * y;
                r = -0.0016882755560235047 + r * y;
                r = 0.002491442096107851 + r * y;
                r = -0.003751208507569241 + r * y;
                r = 0.005370914553590064 + r * y;
                r = 1.0052589676941592 + r * y;
                r = 3.0838856104922208 + r * y;
            } else {
                if (!Double.isInfinite(y)) {
                    y = MathUtils.sqrt(y) - 5D;
                    r = -2.7109920616438573e-11;
                    r = -2.555641816996525e-10 + r * y;
                    r = 1.5076572693500548e-09 + r * y;
                    r = -3.789465440126737e-09 + r * y;
                    r = 7.61570120807834e-09 + r * y;
                    r = -1.496002662714924e-08 + r * y;
                    r = 2.914795345090108e-08 + r * y;
                    r = -6.771199775845234e-08 + r * y;
                    r = 2.2900482228026655e-07 + r * y;
                    r = -9.9298272942317e-07 + r * y;
                    r = 4.526062597223154e-06 + r * y;
                    r = -1.968177810553167e-05 + r * y;
                    r = 7.599527703001776e-05 + r * y;
                    r = -0.00021503011930044477 + r * y;
                    r = -0.00013871931833623122 + r * y;
                    r = 1.0103004648645344 + r * y;
                    r = 4.849906401408584 + r * y;
                } else {
                    r = Double.POSITIVE_INFINITY;
                }
            }
        }
        // The polynomial gives the result divided by x, so multiplying by x restores its size and
        // its sign.
        return r * x;

    }

    /**
     * Returns the argument cast to String, so a non-String argument throws ClassCastException.
     */
    public static String unscramble(Object s) {
        return (String) s;
    }
}
