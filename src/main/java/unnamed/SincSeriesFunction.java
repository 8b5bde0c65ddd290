package unnamed;

/**
 * Sinc function sin(x)/x, optionally with the argument scaled by pi,
 * together with its derivatives.
 */
public class SincSeriesFunction implements Transformer3, DeprecatedChainable {
    /** This Boolean indicates whether the independent variable of the
     * derivative function should be multiplied by Pi (true) before
     * evaluating and differentiating the sinc function or not (false).
     */
    private final boolean scaleByPi;

    /**
     * The absolute value of the argument up to which a power series approximation is
     * used to evaluate the function and its derivatives.
     */
    private static final double SERIES_THRESHOLD = 6.E-3;

    /**
     * Construct a new instance without scaling the argument by Pi.
     */
    public SincSeriesFunction() {
        this(false);
    }

    /**
     * Construct an instance with a flag to specify whether the
     * sinc function or its derivatives should be scaled with Pi
     * using a variable transformation.
     * @param scaleByPi Boolean value specifying whether the independent variable of
     *  the derivative function should be multiplied by Pi.
     */
    public SincSeriesFunction(boolean scaleByPi) {
        this.scaleByPi = scaleByPi;
    }

    @Override
    public double evaluate(double x) {
        if (scaleByPi) {
            x *= Math.PI;
        }
        if (MathUtils.abs(x) <= SERIES_THRESHOLD) {
            final double x2 = x * x;
            return ((x2 - 20.) * x2 + 120.) / 120.;
        } else {
            return MathUtils.sin(x) / x;
        }
    }

    @Override
    public DerivativeValue transform(DerivativeValue t)
            throws DimensionMismatchException {
        double x = (scaleByPi ? Math.PI : 1.) * t.getValue();
        final double x2 = x * x;
        final double[] result = new double[t.getOrder() + 1];

        if (MathUtils.abs(x) <= SERIES_THRESHOLD) {
            // small values: calculate series expansion
            for (int n = 0; n < result.length; n++) {
                final int i = n / 2;
                double term;
                if ((n & 1) == 0) {
                    // even-order derivative
                    term = 1. / (n + 1) - x2 * (1. / (2 * n + 6) - x2 / (24 * n + 120));
                    result[n] = (1 & i) == 0 ? term : -term;
                } else {
                    // odd-order derivative
                    term = 1. / (n + 2) - x2 * (1. / (6 * n + 24) - x2 / (120 * n + 720));
                    result[n] = (1 & i) == 0 ? -x * term : x * term;
                }
            }

        } else {
            // x not small; use direct formula and recurrence for sine and cosine
            final double inv = 1. / x;
            final double cosx = MathUtils.cos(x);
            final double sinx = MathUtils.sin(x);
            result[0] = inv * sinx;
            final double[] a = new double[result.length];  // polynomial coefficients
            a[0] = 1.;
            double xn = inv;

            for (int n = 1; n < result.length; n++) {
                double as = 0., an = 0.;
                // coefficients used in the sine and cosine sums are updated in place
                final int nmod2 = n & 1;
                int m;
                if (nmod2 == 0) {
                    a[n] = 0.;
                    m = n;
                } else {
                    a[n] = a[n - 1];
                    an = a[n];
                    m = n - 1;
                }
                for (; m > 1; m -= 2) {
                    a[m] = (m - n) * a[m] - a[m-1];
                    // recurrence for sine
                    as = x2 * as + a[m];
                    // recurrence for cosine
                    a[m-1] = (m - 1 - n) * a[m-1] + a[m-2];
                    an = x2 * an + a[m - 1];
                }
                a[0] = -n * a[0];
                // final terms of sine and cosine sums
                as = x2 * as + a[0];
                // rescale derivative depending on its index x**(-n-1)
                xn *= inv;
                result[n] = xn * (as * sinx + an * x * cosx);
            }
        }

        // handle scaleByPi before returning.
        if (scaleByPi) {
            double scale = Math.PI;
            for (int n = 1; n < result.length; n++) {
                result[n] *= (scale);
                scale *= Math.PI;
            }
        }
        return t.compose(result);
    }

    /** {@inheritDoc} */
    @Deprecated
    @Override
    public UnaryDoubleFunction unwrap() {
        final UnaryDoubleFunction underlyingFunction =
                TransformAdapters.adapt((Transformer3) this).unwrap();
        return underlyingFunction;
    }

}
