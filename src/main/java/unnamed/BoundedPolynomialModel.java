/*
 * Models a polynomial of a fixed order through samples spaced step apart, and narrows a range by
 * the half-width of that sampling window. The constructor derives spread and the shrunken bounds,
 * the factory methods hand this model to SampledCurveEvaluator, SampledFunction and Sampler, and
 * interpolate evaluates the Newton form at a DerivativeValue so its derivative parts reach the
 * result.
 */
package unnamed;

import java.io.Serializable;

public class BoundedPolynomialModel implements Converter2, FunctionDifferentiator, SampledDifferentiator, Serializable {
    private static final long serialVersionUID = 20120917L;

    public static double lowerBoundOf(BoundedPolynomialModel obj) {
        return obj.lowerBound;
    }

    public DerivativeSampler createFirstDerivative(final CurveSampler f) {
        return new SampledCurveEvaluator(this, f);
    }

    public Transformer3 convert(final UnaryDoubleFunction f) {
        return new SampledFunction(this, f);
    }

    public static DerivativeValue interpolateWith(BoundedPolynomialModel obj, DerivativeValue dv, double var, double[] arr)
            throws NumericInterval {
        return obj.interpolate(dv, var, arr);
    }

    /**
     * arr must hold at least order samples; sample k is taken to lie at var plus k steps.
     */
    private DerivativeValue interpolate(DerivativeValue dv, double var, double[] arr)
            throws NumericInterval {
        double[] nodt = new double[order];
        double[] tmp = new double[order];

        for (int i = 0; i < order; i++) {
            tmp[i] = arr[i];

            // Updates tmp in place from the newest entry downward, so after pass i tmp[0] is the
            // i-th divided difference; with step 1 and samples 1, 4, 9 the coefficients come out
            // 1, 3, 1.
            for (int j = 1; j <= i; j++) {

                tmp[i - j] = (tmp[i - j + 1] - tmp[i - j]) / (j * step);
            }

            nodt[i] = tmp[0];
        }

        int p = dv.getOrder();
        int q = dv.getFreeParameters();
        double[] r = dv.getAllDerivatives();
        double delta = dv.getValue() - var;

        DerivativeValue result = new DerivativeValue(q, p, 0.0D);
        DerivativeValue prod = null;

        // prod starts as the constant 1 and gains one factor per pass, the factor for node i-1
        // being the argument minus var minus (i-1) steps.
        for (int i = 0; i < order; i++) {

            if (i == 0) {
                prod = new DerivativeValue(q, p, 1.0D);
            } else {
                r[0] = (delta - (i - 1) * step);
                prod = prod.multiply(new DerivativeValue(q, p, r));
            }

            result = result.add(prod.multiply(nodt[i]));
        }

        return result;
    }

    public InterpolatingSource createSampler(final SampleSource source) {
        return new Sampler(this, source);
    }

    public BoundedPolynomialModel(int order, double step, double lower, double upper)
            throws NotPositiveException, AbstractSampler, NumericInterval {

        // At least two samples are needed, so an order of 1 or less is rejected.
        if (order <= 1) {
            throw new AbstractSampler(Integer.valueOf(order), Integer.valueOf(1), false);
        }

        this.order = order;

        if (step <= 0.0D) {
            throw new NotPositiveException(Double.valueOf(step));
        }

        this.step = step;
        // spread is half the window width; order 5 and step 0.1 give 0.2, so upper minus lower
        // must exceed 0.4.
        this.spread = (0.5D * step * (order - 1));

        if (2.0D * spread >= upper - lower) {
            throw new NumericInterval(Double.valueOf(2.0D * spread), Double.valueOf(upper - lower), false);
        }

        // One ulp of spread keeps the bounds strictly inside; with the infinite range of the
        // two-argument constructor the bounds stay infinite and the width check cannot fail.
        double u = MathUtils.ulp(spread);

        lowerBound = (lower + spread + u);
        upperBound = (upper - spread - u);
    }

    public static int orderOf(BoundedPolynomialModel obj) {
        return obj.order;
    }

    public static double spreadOf(BoundedPolynomialModel obj) {
        return obj.spread;
    }

    public double getStep() {
        return step;
    }

    public BoundedPolynomialModel(int order, double step) throws NotPositiveException, AbstractSampler {
        this(order, step, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
    }

    public static double stepOf(BoundedPolynomialModel obj) {
        return obj.step;
    }

    public int getOrder() {
        return order;
    }

    public static double upperBoundOf(BoundedPolynomialModel obj) {
        return obj.upperBound;
    }

    private final int order;
    private final double step;
    private final double spread;
    private final double lowerBound;
    private final double upperBound;
}
