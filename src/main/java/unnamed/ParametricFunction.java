package unnamed;

/**
 * A function of one variable and of parameters, with its gradient against the parameters.
 */
public interface ParametricFunction {

    double density(double x, double... params);

    double[] valueAndDerivatives(double x, double... params);
}
