package unnamed;

/**
 * Base of the integrators that refine their estimate in iterations: it holds the accuracies, the
 * bounds of the interval, the function and the counts of iterations and evaluations.
 */
public abstract class BaseIntegrator {

    private final double relativeAccuracy;

    private final double absoluteAccuracy;

    private final int minimalIterationCount;

    private final int maximalIterationCount;

    private EvaluationState iterations;

    private EvaluationState evaluations;

    private UnaryDoubleFunction function;

    private double min;

    private double max;

    public BaseIntegrator(double relativeAccuracy, double absoluteAccuracy, int minimalIterationCount,
            int maximalIterationCount) {
        if (minimalIterationCount <= 0) {
            throw new NumberIsTooSmallException(minimalIterationCount, 0, false);
        }
        if (maximalIterationCount <= minimalIterationCount) {
            throw new NumberIsTooSmallException(maximalIterationCount, minimalIterationCount, false);
        }
        this.relativeAccuracy = relativeAccuracy;
        this.absoluteAccuracy = absoluteAccuracy;
        this.minimalIterationCount = minimalIterationCount;
        this.maximalIterationCount = maximalIterationCount;
        this.iterations = EvaluationState.create().withMaximalCount(maximalIterationCount);
        this.evaluations = EvaluationState.create();
    }

    public double getRelativeAccuracy() {
        return relativeAccuracy;
    }

    public double getAbsoluteAccuracy() {
        return absoluteAccuracy;
    }

    public int getMinimalIterationCount() {
        return minimalIterationCount;
    }

    public int getMaximalIterationCount() {
        return maximalIterationCount;
    }

    public int getIterationCount() {
        return iterations.getCount();
    }

    public int getEvaluations() {
        return evaluations.getCount();
    }

    /** Counts one iteration; past the maximal count it throws ArgumentException. */
    public void incrementIteration() {
        iterations.increment();
    }

    public double getLowerBound() {
        return min;
    }

    public double getUpperBound() {
        return max;
    }

    /** The function at x, counted against the maximal number of evaluations. */
    public double value(double x) throws FunctionEvaluationException {
        try {
            evaluations.increment();
        } catch (final ArgumentException e) {
            throw new FunctionEvaluationException(e.getValue());
        }
        return function.evaluate(x);
    }

    /**
     * Integrates f over [lower, upper] with at most maxEval evaluations of f.
     */
    public double integrate(int maxEval, UnaryDoubleFunction f, double lower, double upper)
            throws FunctionEvaluationException {
        Checks.checkNotNull(f);
        RootSolver.checkOrder(lower, upper);
        this.min = lower;
        this.max = upper;
        this.function = f;
        this.evaluations = evaluations.withMaximalCount(maxEval).withCount(0);
        this.iterations = iterations.withCount(0);
        return integrate();
    }

    /** The integral over the bounds set by integrate(int, UnaryDoubleFunction, double, double). */
    public abstract double integrate() throws FunctionEvaluationException;
}
