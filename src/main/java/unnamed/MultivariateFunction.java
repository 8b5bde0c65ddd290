package unnamed;

/**
 * A real-valued function of several real variables.
 */
public interface MultivariateFunction {
    /**
     * @param argument the point at which the function is evaluated
     * @return the value of the function at the point
     */
    double evaluate(double[] argument);
}
