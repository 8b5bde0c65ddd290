package unnamed;

/**
 * A function of a formula computed from the numbers of its arguments.
 */
public interface DoubleArrayFunction extends Function2 {

    double evaluate(double[] values) throws ErrorCodeException;
}
