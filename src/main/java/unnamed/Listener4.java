package unnamed;

/**
 * An optimizer of functions of several variables.
 *
 * @param <FUNC> the type of function that it optimizes
 */
public interface Listener4<FUNC extends MultivariateFunction> {

    /**
     * @return the convergence check of the optimizer
     */
    PairPredicate<PointValuePair> getInfo();

    /**
     * @return the number of evaluations of the last optimization
     */
    int getDimension();

    /**
     * Optimizes a function.
     *
     * @param index the greatest number of evaluations
     * @param func the function
     * @param order whether the least or the greatest value is looked for
     * @param point the start point
     * @return the point found and its value
     */
    PointValuePair evaluate(int index, FUNC func, ResultOrder order, double[] point);
}
