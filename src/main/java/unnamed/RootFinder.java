package unnamed;

/**
 * Finds a root of a function within an interval.
 */
public interface RootFinder {

    /**
     * @param maxEval the maximal number of evaluations
     * @param f the function
     * @param min lower end of the interval
     * @param max upper end of the interval
     * @return a root of f within [min, max]
     */
    double integrateBounded(int maxEval, UnaryDoubleFunction f, double min, double max);
}
