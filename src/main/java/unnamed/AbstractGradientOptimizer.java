package unnamed;

/**
 * Base of the optimizers of a function of several variables that use its gradient: it holds the
 * function, its gradient, the goal, the start point and the count of evaluations.
 */
@Deprecated
public abstract class AbstractGradientOptimizer {

    private final PairPredicate<PointValue> checker;

    private EvaluationState evaluations = EvaluationState.create();

    private MultivariateFunction function;

    private Transform gradient;

    private GoalType goal;

    private double[] start;

    protected AbstractGradientOptimizer(PairPredicate<PointValue> checker) {
        this.checker = checker;
    }

    public PairPredicate<PointValue> getConvergenceChecker() {
        return checker;
    }

    public GoalType getGoalType() {
        return goal;
    }

    public double[] getStartPoint() {
        return start == null ? null : start.clone();
    }

    public int getMaxEvaluations() {
        return evaluations.getMaximalCount();
    }

    public int getEvaluations() {
        return evaluations.getCount();
    }

    /** The function at the point, counted against the maximal number of evaluations. */
    protected double computeObjectiveValue(double[] point) throws FunctionEvaluationException {
        try {
            evaluations.increment();
        } catch (final ArgumentException e) {
            throw new FunctionEvaluationException(e.getValue());
        }
        return function.evaluate(point);
    }

    /** The gradient of the function at the point. */
    protected double[] computeGradient(double[] point) {
        return gradient.transform(point);
    }

    /**
     * Looks for the optimum of f, whose gradient is given, from the start point, with at most
     * maxEval evaluations of f.
     */
    public PointValue optimize(int maxEval, MultivariateFunction f, Transform gradient, GoalType goalType,
            double[] startPoint) throws NullArgumentException2 {
        Checks.checkNotNull(f);
        Checks.checkNotNull(gradient);
        Checks.checkNotNull(goalType);
        Checks.checkNotNull(startPoint);
        this.function = f;
        this.gradient = gradient;
        this.goal = goalType;
        this.start = startPoint.clone();
        this.evaluations = evaluations.withMaximalCount(maxEval).withCount(0);
        return doOptimize();
    }

    protected abstract PointValue doOptimize();
}
