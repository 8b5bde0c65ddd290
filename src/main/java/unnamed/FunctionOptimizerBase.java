package unnamed;

/**
 * Base of the optimizers of functions of several variables: holds the function, the goal, the
 * start point and the bounds, and counts the evaluations. Subclasses do the search in
 * {@link #doOptimize()}.
 *
 * @param <FUNC> the type of function that it optimizes
 */
@Deprecated
public abstract class FunctionOptimizerBase<FUNC extends MultivariateFunction> {
    /** Convergence check. */
    private PairPredicate<PointValuePair> checker;
    /** Greatest number of evaluations. */
    private int maxEvaluations;
    /** Number of evaluations so far. */
    private int evaluations;
    /** The function. */
    private FUNC function;
    /** The goal. */
    private ResultOrder goal;
    /** The start point. */
    private double[] start;
    /** Lower bounds of the variables. */
    private double[] lowerBound;
    /** Upper bounds of the variables. */
    private double[] upperBound;

    protected FunctionOptimizerBase() {
    }

    protected FunctionOptimizerBase(PairPredicate<PointValuePair> checker) {
        this.checker = checker;
    }

    public PairPredicate<PointValuePair> getInfo() {
        return checker;
    }

    /**
     * @return the number of evaluations of the last optimization
     */
    public int getDimension() {
        return evaluations;
    }

    public PointValuePair evaluate(int maxEval, FUNC f, ResultOrder goalType, double[] startPoint) {
        return optimize(maxEval, f, goalType, new PointData(startPoint));
    }

    /**
     * Optimizes a function.
     *
     * @param maxEval the greatest number of evaluations
     * @param f the function
     * @param goalType whether the least or the greatest value is looked for
     * @param data the start point and the bounds
     * @return the point found and its value
     */
    protected PointValuePair optimize(int maxEval, FUNC f, ResultOrder goalType, OptimizerSetting... data) {
        if (f == null || goalType == null) {
            throw new NullArgumentException2();
        }
        maxEvaluations = maxEval;
        evaluations = 0;
        function = f;
        goal = goalType;
        start = null;
        lowerBound = null;
        upperBound = null;
        for (OptimizerSetting setting : data) {
            if (setting instanceof PointData) {
                start = ((PointData) setting).getStart();
            } else if (setting instanceof RangeData) {
                lowerBound = ((RangeData) setting).getLower();
                upperBound = ((RangeData) setting).getUpper();
            }
        }
        checkParameters();
        return doOptimize();
    }

    private void checkParameters() {
        if (start == null) {
            return;
        }
        for (double[] bound : new double[][] { lowerBound, upperBound }) {
            if (bound != null && bound.length != start.length) {
                throw new NumericInterval(Integer.valueOf(bound.length), Integer.valueOf(start.length), true);
            }
        }
        if (lowerBound != null && upperBound != null) {
            for (int i = 0; i < start.length; i++) {
                if (start[i] < lowerBound[i] || start[i] > upperBound[i]) {
                    throw new OutOfRangeException(Double.valueOf(start[i]), Double.valueOf(lowerBound[i]), Double.valueOf(upperBound[i]));
                }
            }
        }
    }

    /**
     * Evaluates the function, counting the evaluation.
     *
     * @param point the point
     * @return the value of the function at the point
     */
    protected double computeObjectiveValue(double[] point) {
        if (++evaluations > maxEvaluations) {
            throw new NumericInterval(Integer.valueOf(evaluations), Integer.valueOf(maxEvaluations), true);
        }
        return function.evaluate(point);
    }

    public ResultOrder getGoalType() {
        return goal;
    }

    public double[] getStartPoint() {
        return start == null ? null : start.clone();
    }

    public double[] getLowerBound() {
        return lowerBound == null ? null : lowerBound.clone();
    }

    public double[] getUpperBound() {
        return upperBound == null ? null : upperBound.clone();
    }

    /**
     * Searches for the optimum.
     *
     * @return the point found and its value
     */
    protected abstract PointValuePair doOptimize();
}
