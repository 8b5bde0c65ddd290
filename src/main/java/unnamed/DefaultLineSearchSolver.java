package unnamed;

/**
 * The line search that a gradient optimizer uses unless given one: Brent's method.
 */
public class DefaultLineSearchSolver extends BrentSolver2 implements LineSearchSolver {

    public double solve(int maxEval, UnaryDoubleFunction f, double min, double max, double startValue) {
        return integrate(maxEval, f, min, max, startValue);
    }

    public int getEvaluations() {
        return getPointCount();
    }
}
