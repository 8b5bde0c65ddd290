package unnamed;

/**
 * A function of one variable with parameters, as fitted to observed points.
 */
public interface Evaluator {
    /**
     * @param x the variable
     * @param parameters the parameters
     * @return the value of the function
     */
    double evaluate(double x, double... parameters);

    /**
     * @param x the variable
     * @param parameters the parameters
     * @return the partial derivatives of the function with respect to each parameter
     */
    double[] gradient(double x, double... parameters);
}
