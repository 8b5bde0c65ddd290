package unnamed;

/**
 * A real function of three real variables.
 */
public interface TrivariateFunction {
    double apply(double x, double y, double z);
}
