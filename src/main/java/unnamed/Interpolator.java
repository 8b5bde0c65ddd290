package unnamed;

/**
 * Builds a function of one variable that passes through the points (x[i], y[i]).
 */
public interface Interpolator {

    UnaryDoubleFunction interpolate(double[] x, double[] y);
}
