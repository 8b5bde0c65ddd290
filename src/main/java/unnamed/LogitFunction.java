/*
 * The logit mapping, which takes [lower, upper] onto the real line as log((x − lower)/(upper −
 * x)), with [0, 1] as the default. evaluate and the static logitOf share the private range-checked
 * logit. transform also computes derivatives up to the order carried by the DerivativeValue and
 * passes them to compose. Inputs outside the interval throw OutOfRangeException, while the
 * endpoints themselves pass the check.
 */
package unnamed;

public class LogitFunction implements Transformer3, DeprecatedChainable {

    private final double lower;
    
    private final double upper;

    public LogitFunction (final double lower, final double upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public LogitFunction () {
        this(0.0, 1.0);
    }

    public double evaluate (final double x0) throws OutOfRangeException {
        return LogitFunction.logit(x0, lower, upper);
    }

    public DerivativeValue transform (final DerivativeValue x)
         throws OutOfRangeException {

        final double x0 = x.getValue();

        if (x0 < lower || x0 > upper) {
            throw new OutOfRangeException(Double.valueOf(x0), Double.valueOf(lower), Double.valueOf(upper));
        }
        final double[] fValue = new double[x.getOrder() + 1];
        fValue[0] = MathUtils.log((x0 - lower) / (upper - x0));
        // For an infinite value, the first derivative is set to +∞ and each higher entry copies
        // the entry two places before it.
        if (Double.isInfinite(fValue[0])) {
            if (fValue.length > 1) {
                fValue[1] = Double.POSITIVE_INFINITY;
            }
            for (int i = 2; i < fValue.length; ++i) {
                fValue[i] = fValue[i - 2];
            }
        } else {
            // The n-th derivative is (−1)^(n−1)(n−1)!/(x−lower)^n + (n−1)!/(upper−x)^n. fmm1 and
            // fm1n carry those two terms, and each step multiplies by i times the reciprocal
            // distance, negated for the lower term. For [0,1] at x = 0.5 both reciprocals are 2,
            // so the first derivative is 4 and the second is −4 + 4 = 0.
            double fm1 = 1.0 / (x0 - lower);
            double fmm1 = fm1;
            double fmm1n = 1.0 / (upper - x0);
            double fm1n = fmm1n;
            for (int i = 1; i < fValue.length; ++i) {
                fValue[i] = fmm1 + fm1n;
                fmm1 *= -i * fm1;
                fm1n *= i * fmm1n;
            }
        }
        return x.compose(fValue);
    }

    private static double logit (final double x, final double lower, final double upper)
         throws OutOfRangeException {
        if (x < lower || x > upper) {
            throw new OutOfRangeException(Double.valueOf(x), Double.valueOf(lower), Double.valueOf(upper));
        }
        return MathUtils.log((x - lower) / (upper - x));
    }

    public static double logitOf (final double x0, final double lower, final double upper)
         throws OutOfRangeException {
        return LogitFunction.logit(x0, lower, upper);
    }


	@Deprecated
    public UnaryDoubleFunction unwrap () {
        return TransformAdapters.adapt((Transformer3) this).unwrap();
    }
}
