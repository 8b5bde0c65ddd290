package unnamed;

/**
 * Builds a function of several variables that passes near the observed values at the sample points.
 */
public interface Fitter {
    MultivariateFunction fit(double[][] p, double[] observed);
}
