/*
 * Two-argument function that builds power vectors from x and y and passes them, with the
 * coefficient table, to BicubicSurface.evaluateWith.
 */
package unnamed;

public class WeightedBasis implements BinaryDoubleOp {

        public final BicubicSurface basis;
        public final double[][] coefficients;

        public WeightedBasis(
                BicubicSurface basis,
                double[][] coefficients
        ) {
            this.basis = basis;
            this.coefficients = coefficients;
        }

        @Override public double apply(double x, double y) {
            // The x vector is {0, 1, x, x²}, while y uses {1, y, y², y³}. For x = 2 and y = 3 this
            // gives {0, 1, 2, 4} and {1, 3, 9, 27}.
            final double[] xPowers = new double[] { 0, 1, x, x*x };
            final double[] yPowers = new double[] { 1, y, y*y, y*y*y };
            return BicubicSurface.evaluateWith(basis, xPowers, yPowers, coefficients);
        }

    }
