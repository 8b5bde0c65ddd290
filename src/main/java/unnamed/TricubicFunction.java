package unnamed;

/**
 * The tricubic spline that SplineCoefficientBuilder fits through a grid of values.
 */
public class TricubicFunction extends TricubicSpline {

    public TricubicFunction(double[] x, double[] y, double[] z, double[][][] f, double[][][] dFdX, double[][][] dFdY,
            double[][][] dFdZ, double[][][] d2FdXdY, double[][][] d2FdXdZ, double[][][] d2FdYdZ, double[][][] d3FdXdYdZ)
            throws IllegalStateFailure, DimensionMismatchException, DimensionMismatchException2 {
        super(x, y, z, f, dFdX, dFdY, dFdZ, d2FdXdY, d2FdXdZ, d2FdYdZ, d3FdXdYdZ);
    }
}
