package unnamed;

/**
 * A matrix-valued function of one variable.
 */
public interface CurveSampler {
    double[][] sample(double x);
}
