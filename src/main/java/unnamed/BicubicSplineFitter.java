package unnamed;

/**
 * Generates a bicubic spline function.
 * <p>
 * Generates a bicubic spline from a
 * rectangular grid of data. First, for each column, a univariate spline
 * in the x direction is fit and for each row a univariate spline in the
 * y direction; their derivatives give the partial derivatives on the grid.
 */
@Deprecated
public class BicubicSplineFitter implements GridInterpolator {
    private final boolean clampEdges;

    public BicubicSplineFitter() {
        this(false);
    }

    public BicubicSplineFitter(final boolean clampEdges) {
        this.clampEdges = clampEdges;
    }

    /**
     * Generate a function from the rectangular data:
     * {@code z[i][j] = f(xval[i], yval[j])}.
     *
     * @param xval the arguments for the interpolation points
     * @param yval the arguments for the interpolation points
     * @param z the values for the interpolation points
     * @return a function which interpolates the data
     * @throws IllegalStateFailure if any of the arrays has zero length.
     * @throws DimensionMismatchException if the various arrays do not contain
     * the expected number of elements.
     */
    public BicubicSplineFunction fit(double[] xval,
                                      double[] yval,
                                      double[][] z)
        throws IllegalStateFailure, DimensionMismatchException,
               DimensionMismatchException2, AbstractSampler {
        if (xval.length == 0 || yval.length == 0 || z.length == 0) {
            throw new IllegalStateFailure();
        }

        if (xval.length != z.length) {
            throw new DimensionMismatchException(xval.length, z.length);
        }

        ArrayChecks.checkOrder(xval);
        ArrayChecks.checkOrder(yval);

        final int xLen = xval.length;
        final int yLen = yval.length;

        // Transposed copy of the data: one line per y value.
        final double[][] zXY = new double[yLen][xLen];
        for (int i = 0; i < xLen; i++) {
            if (z[i].length != yLen) {
                throw new DimensionMismatchException(z[i].length, yLen);
            }
            for (int j = 0; j < yLen; j++) {
                zXY[j][i] = z[i][j];
            }
        }

        // One-dimensional spline generators.
        final SplineInterpolator solver = new SplineInterpolator();
        final PiecewisePolynomial[] spline1 = new PiecewisePolynomial[yLen];
        for (int j = 0; j < yLen; j++) {
            spline1[j] = solver.interpolate(xval, zXY[j]);
        }
        final PiecewisePolynomial[] spline2 = new PiecewisePolynomial[xLen];
        for (int i = 0; i < xLen; i++) {
            spline2[i] = solver.interpolate(yval, z[i]);
        }

        // Partial derivatives on each grid point.
        final double[][] dZdX = new double[xLen][yLen];
        for (int j = 0; j < yLen; j++) {
            final UnaryDoubleFunction        f = spline1[j].derivative();
            for (int i = 0; i < xLen; i++) {
                dZdX[i][j] = f.evaluate(xval[i]);
            }
        }
        final double[][] dZdY = new double[xLen][yLen];
        for (int i = 0; i < xLen; i++) {
            final UnaryDoubleFunction        f = spline2[i].derivative();
            for (int j = 0; j < yLen; j++) {
                dZdY[i][j] = f.evaluate(yval[j]);
            }
        }
        final double[][] d2ZdXdY = new double[xLen][yLen];
        for (int i = 0; i < xLen; i++) {
            final int nI = nextIndex(i, xLen);
            final int pI = previousIndex(i);
            for (int j = 0; j < yLen; j++) {
                final int nJ = nextIndex(j, yLen);
                final int pJ = previousIndex(j);

                d2ZdXdY[i][j] = (z[nI][nJ] - z[nI][pJ] - z[pI][nJ] + z[pI][pJ]) / ((xval[nI] - xval[pI]) * (yval[nJ] - yval[pJ]));
            }
        }

        // Create the interpolating function.
        return new BicubicSplineFunction(xval, yval, z,
                                                 dZdX, dZdY, d2ZdXdY,
                                                 clampEdges);
    }

    /**
     * Compute the next index of an array, clipping if necessary.
     *
     * @param i index
     * @param max maximum index
     * @return i+1 if i+1 is less than max, i otherwise
     */
    private int nextIndex(final int i,
                          final int max) {
        final int index = i + 1;
        return index < max ? index : index - 1;
    }

    /**
     * Compute the previous index of an array, clipping if necessary.
     *
     * @param i index
     * @return i-1 if i-1 is not negative, 0 otherwise
     */
    private int previousIndex(final int i) {
        final int index = i - 1;
        return index >= 0 ? index : 0;
    }
}
