package unnamed;

/**
 * Finds a root of a function of one variable in an interval; the line search of a gradient
 * optimizer.
 */
public interface LineSearchSolver {

    double solve(int maxEval, UnaryDoubleFunction f, double min, double max, double startValue);

    /** The number of evaluations of the last solve. */
    int getEvaluations();
}
