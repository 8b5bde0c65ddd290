package unnamed;

/**
 * {@link BinaryDoubleOp} view of a {@link BicubicSurface} with fixed
 * coefficients.
 */
public class BicubicFunction2 implements BinaryDoubleOp {
    /**
     * Underlying basis
     */
    public final BicubicSurface basis;
    /**
     * Coefficients
     */
    public final double[][] coefficients;

    /**
     * Evaluates surface
     * 
     * @param tu1 x value
     * @param tu2 y value
     * @return z = f(x, y)
     */
    public double apply(double tu1, double tu2) {
        double[] x = new double[4], y = new double[4];

        x[0] = 0;
        x[1] = 1;
        x[2] = tu1;
        x[3] = tu1 * tu1;

        y[0] = 0;
        y[1] = 1;
        y[2] = tu2;
        y[3] = tu2 * tu2;

        return BicubicSurface.evaluateWith(basis, x, y, coefficients);
    }

    /**
     * Constructs function
     * 
     * @param basis basis
     * @param coefficients coefficient matrix
     */
    public BicubicFunction2(BicubicSurface basis, double[][] coefficients) {
        this.basis = basis;
        this.coefficients = coefficients;
    }
}
