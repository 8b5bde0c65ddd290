/*
 * Integrates a function between the bounds held by the base integrator by cutting the range into
 * equal segments, applying a rule of the given order to each, and raising the segment count until
 * two successive sums agree within tolerance. integrate drives the loop and calls
 * integrateSegments once per pass. Each segment rule comes from one static factory shared by all
 * instances. The accuracy settings, bounds and iteration counter belong to the base class.
 */
package unnamed;

public class AdaptiveIntegrator extends BaseIntegrator {
    private static final IntegrationRuleFactory RULE_FACTORY = new IntegrationRuleFactory();
    private final int order;

    public AdaptiveIntegrator(int order, int minimalIterationCount, int maximalIterationCount)
           throws ParametricDistribution, AbstractSampler {
        // Uses a relative accuracy of 1e-6 and an absolute accuracy of 1e-15.
        this(order, 1e-6, 1e-15, minimalIterationCount, maximalIterationCount);
    }

    @Override
    public double integrate() throws ArithmeticError,
            FunctionEvaluationException, ArgumentException {
         // A single-segment estimate seeds the comparison, so the first loop pass compares 2
         // segments against 1.
         double lastResult = integrateSegments(1);
         int segments = 2;
         while (true) {
             double result = integrateSegments(segments);
             double difference = MathUtils.abs(result - lastResult);
             // The tolerance is the larger of the absolute accuracy and the relative accuracy
             // times the mean magnitude of the two sums.
             double tolerance = MathUtils.max(getAbsoluteAccuracy(),
                 getRelativeAccuracy() *
                   (MathUtils.abs(lastResult) + MathUtils.abs(result)) * 0.5);
             // Convergence is accepted only once enough passes have been counted; before that the
             // loop goes on even if the sums already agree.
             if (getIterationCount() + 1 >= getMinimalIterationCount() && difference <= tolerance) {
                return result;
             }
             // The growth factor is (difference/tolerance)^(0.5/order), capped at 4. For example,
             // order 2 with a difference 16 times the tolerance gives 16^0.25 = 2, so 4 segments
             // become 8.
             double rate = MathUtils.min(4., MathUtils.pow(difference / tolerance, 0.5 / order));
             // Taking the max with segments + 1 makes the count grow on every pass, even when the
             // factor is at or below 1.
             segments = MathUtils.max((int)(rate * segments), segments + 1);
             lastResult = result;
             incrementIteration();
         }
    }

    public AdaptiveIntegrator(int order, double relativeAccuracy, double absoluteAccuracy,
            int minimalIterationCount, int maximalIterationCount)
            throws ParametricDistribution, AbstractSampler {
        super(relativeAccuracy, absoluteAccuracy, minimalIterationCount, maximalIterationCount);
        if (order <= 0) {
            // The order must be positive, since integrate uses 0.5 / order as the growth exponent.
            throw new ParametricDistribution(LocalizedFormats.Qa, order);
        }
        this.order = order;
    }

    public AdaptiveIntegrator(int order, double relativeAccuracy, double absoluteAccuracy)
            throws ParametricDistribution {
        // Defaults to at least 3 passes, with Integer.MAX_VALUE as the maximal iteration count.
        this(order, relativeAccuracy, absoluteAccuracy, 3, Integer.MAX_VALUE);
    }

    private double integrateSegments(int segments) throws FunctionEvaluationException
    {
        double result = 0;
        UnaryDoubleFunction function = new FunctionAdapter2(this);
        double lower = getLowerBound();
        double upper = getUpperBound();
        // This is the segment width. On [0, 1] with 4 segments it is 0.25, so segment i = 2 spans
        // 0.5 to 0.75.
        double rate = (upper - lower) / segments;
        for (int i = 0; i < segments; ++i) {
            double segmentRate = lower + i * rate;
            double segmentUpperBound = segmentRate + rate;
            // Each segment gets a fresh rule of the same order over its own bounds, and the
            // segment results are summed.
            ErrorStrings segmentRule = RULE_FACTORY.create(order, segmentRate, segmentUpperBound);
            result += segmentRule.integrate(function);
        }
        return result;
    }
}
