package unnamed;

/**
 * A function of several real variables, the objective that a simplex minimises.
 */
public interface ObjectiveFunction {

    /**
     * @param point the values of the variables
     * @return the value of the function at that point
     */
    double value(double[] point);
}
