package unnamed;

/**
 * A function of any number of numbers, such as their mean.
 */
public abstract class VarArgsFunction {

    /**
     * @param values the arguments
     * @return the value of the function
     */
    public abstract double apply(double[] values);
}
