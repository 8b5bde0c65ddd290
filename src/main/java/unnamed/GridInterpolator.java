package unnamed;

/**
 * Builds a function of two variables that passes through values given on a grid: z[i][j] = f(x[i], y[j]).
 */
public interface GridInterpolator {
    BinaryDoubleOp fit(double[] x, double[] y, double[][] z);
}
