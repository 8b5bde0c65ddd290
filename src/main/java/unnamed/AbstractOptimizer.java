package unnamed;

/**
 * Base of the optimizers that take their data as OptimizationData: it holds the convergence
 * checker and the counts of evaluations and iterations, and runs doOptimize on the data given.
 *
 * @param <T> the kind of point-and-value pair that the optimizer returns
 */
public abstract class AbstractOptimizer<T> {

    private final OptimizationProblem<T> checker;

    private EvaluationState evaluations = EvaluationState.create();

    private EvaluationState iterations = EvaluationState.create();

    protected AbstractOptimizer(OptimizationProblem<T> checker) {
        this.checker = checker;
    }

    public OptimizationProblem<T> getConvergenceChecker() {
        return checker;
    }

    /**
     * Takes the kinds of data that the optimizer knows; subclasses take theirs after calling this.
     * The base knows none.
     */
    public void applyOptions(OptimizationData... data) {
    }

    /** Takes the data, resets the counts and looks for the optimum. */
    public T optimize(OptimizationData... data) {
        applyOptions(data);
        evaluations = evaluations.withCount(0);
        iterations = iterations.withCount(0);
        return doOptimize();
    }

    protected abstract T doOptimize();

    public int getMaxEvaluations() {
        return evaluations.getMaximalCount();
    }

    public int getEvaluations() {
        return evaluations.getCount();
    }

    public int getMaxIterations() {
        return iterations.getMaximalCount();
    }

    public int getIterations() {
        return iterations.getCount();
    }

    /** Counts one evaluation; past the maximal count it throws FunctionEvaluationException. */
    public void incrementEvaluationCount() throws FunctionEvaluationException {
        try {
            evaluations.increment();
        } catch (final ArgumentException e) {
            throw new FunctionEvaluationException(e.getValue());
        }
    }

    /** Counts one iteration; past the maximal count it throws ArgumentException. */
    public void incrementIterationCount() {
        iterations.increment();
    }
}
