/*
 * Adapts a BicubicSurface and its coefficient grid to the two-argument BinaryDoubleOp interface:
 * apply builds a four-entry power vector 1, x, x², x³ from x and a four-entry vector from y, then
 * passes both with the coefficients to BicubicSurface.evaluate.
 */
package unnamed;

public class BicubicFunction implements BinaryDoubleOp {

    public final BicubicSurface function;
    public final double[][]     coefficients;

    @Override
    public double apply(double x,
            double y) {
        double xx = x * x;
        double xxx = xx * x;

        double[] px = new double[] { 1f,
                x,
                xx,
                xxx
        };

        double yy = y * y;
        double[] py = new double[] { 0f,
                1f,
                y,
                yy
        };

        return BicubicSurface.evaluate( this.function, px, py, coefficients );
    }

    public BicubicFunction(BicubicSurface function,
            double[][] coefficients) {
        this.function = function;
        this.coefficients = coefficients;
    }
}
