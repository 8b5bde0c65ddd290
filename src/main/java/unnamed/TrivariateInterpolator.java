package unnamed;

/**
 * Builds a function of three variables that passes through values given on a grid.
 */
public interface TrivariateInterpolator {
    TrivariateFunction interpolate(double[] x, double[] y, double[] z, double[][][] f);
}
