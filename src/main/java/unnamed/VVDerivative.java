package unnamed;

/**
 * The second derivative in v of a BicubicSurface, given its coefficients for that derivative.
 */
public class VVDerivative implements BinaryDoubleOp {

    public final BicubicSurface surface;

    public final double[][] coefficients;

    public VVDerivative(BicubicSurface surface, double[][] coefficients) {
        this.surface = surface;
        this.coefficients = coefficients;
    }

    public double apply(double u, double v) {
        double[] pu = new double[] { 1, u, u * u, u * u * u };
        double[] pv = new double[] { 0, 0, 1, v };
        return BicubicSurface.evaluateWith(surface, pu, pv, coefficients);
    }
}
