package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The sums, extremes, roundings, counts of combinations and hyperbolic functions that the
 * numeric functions of a formula compute with.
 */
public final class IntMath {

    private IntMath() {
    }

    /** @return the hyperbolic sine */
    public static double apply(double x) {
        return Math.sinh(x);
    }

    /** @return the hyperbolic tangent */
    public static double compute(double x) {
        return Math.tanh(x);
    }

    /** @return the inverse hyperbolic cosine */
    public static double primary(double x) {
        return Math.log(x + Math.sqrt(x * x - 1));
    }

    /** @return the inverse hyperbolic sine */
    public static double secondary(double x) {
        return Math.log(x + Math.sqrt(x * x + 1));
    }

    /** @return the inverse hyperbolic tangent */
    public static double wrapValue(double x) {
        return 0.5 * Math.log((1 + x) / (1 - x));
    }

    /** @return the sum of the values */
    public static double combine(double[] values) {
        double sum = 0;
        for (double value : values) {
            sum += value;
        }
        return sum;
    }

    /** @return the greatest of the values, which must be at least one */
    public static double max(double[] values) {
        double max = Double.NEGATIVE_INFINITY;
        for (double value : values) {
            max = Math.max(max, value);
        }
        return max;
    }

    /** @return the number rounded to the count of digits, halves away from zero */
    public static double pow(double n, int digits) {
        if (Double.isNaN(n) || Double.isInfinite(n)) {
            return Double.NaN;
        }
        return new BigDecimal(Double.toString(n)).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    /** @return the count of the combinations of k items taken from n, or NaN where there are none */
    public static double evaluate(int n, int k) {
        if (n < 0 || k < 0 || n < k) {
            return Double.NaN;
        }
        double result = 1;
        for (int i = 1; i <= k; i++) {
            result = result * (n - k + i) / i;
        }
        return Math.rint(result);
    }
}
