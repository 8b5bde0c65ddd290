package unnamed;

/**
 * A class for trivariate interpolation (tricubic). The derivatives at the interior
 * grid points are estimated by central differences of the function values.
 */
public class TricubicInterpolator implements TrivariateInterpolator {
    /**
     * Compute a tricubic interpolating function for a set of data points.
     * 
     * @param xval the x arguments for the interpolation points
     * @param yval the y arguments for the interpolation points
     * @param zval the z arguments for the interpolation points
     * @param fval the values for the interpolation points. fval[i][j][k] = f(xval[i], yval[j], zval[k])
     * @return a function which interpolates the data set
     * @throws IllegalStateFailure if any of the arrays is empty
     * @throws DimensionMismatchException if array lengths are different
     */
    @Override
    public TrivariateFunction interpolate(final double[] xval, final double[] yval, final double[] zval, final double[][][] fval)
        throws ArgumentsAreDifferentLength, AbstractSampler,
		DimensionMismatchException, IllegalStateFailure {

        if (xval.length == 0 || yval.length == 0 || zval.length == 0 || fval.length == 0) {
            throw new IllegalStateFailure();
        }
        if (xval.length != fval.length) {
            throw new DimensionMismatchException(xval.length, fval.length);
        }

        ArrayChecks.checkSorted(xval);
        ArrayChecks.checkSorted(yval);
        ArrayChecks.checkSorted(zval);

        final int xLen = xval.length;
        final int          yLen = yval.length;
        final int              zLen = zval.length;
        final double[][][] fvalX = new double[xLen][yLen][zLen];  // partial derivatives of F relatively x-coordinate
        double[][][] fvalY = new double[xLen][yLen][zLen];  // partial derivatives of F relatively y-coordinate
        double[][][] fvalZ = new double[xLen][yLen][zLen];  // partial derivatives of F relatively z-coordinate
        double[][][] fvalXY = new double[xLen][yLen][zLen]; // mixed derivatives for x & y
        double[][][] fvalXZ = new double[xLen][yLen][zLen]; // mixed derivatives for x & z
        double[][][] fvalYZ = new double[xLen][yLen][zLen]; // mixed derivatives for y & z
        double[][][] fvalXYZ = new double[xLen][yLen][zLen]; // threefold mixed derivatives for x, y & z
        
        for (int i = 1; i < xLen - 1; i++) {
            if (yval.length != fval[i].length) {
                throw new DimensionMismatchException(yval.length, fval[i].length);
            }

            final double deltaX = xval[i + 1] - xval[i - 1];

            for (int j = 1; j < yLen - 1; j++) {
                if (zval.length != fval[i][j].length) {
                    throw new DimensionMismatchException(zval.length, fval[i][j].length);
                }

                final double deltaY = yval[j + 1] - yval[j - 1];
                final double deltaXY = deltaX*deltaY;
                
                for (int k = 1; k < zLen - 1; k++) {
                final double deltaZ = zval[k + 1] - zval[k - 1];
                final double deltaXZ = deltaX*deltaZ;
                final double deltaYZ = deltaY*deltaZ;
                final double deltaXYZ = deltaXY*deltaZ;
                
                //central differences of the first derivatives
                fvalX[i][j][k] = (fval[i + 1][j][k] - fval[i - 1][j][k]) / deltaX;
                fvalY[i][j][k] = (fval[i][j + 1][k] - fval[i][j - 1][k]) / deltaY;
                fvalZ[i][j][k] = (fval[i][j][k + 1] - fval[i][j][k - 1]) / deltaZ;
                
                //central differences of the mixed derivatives
                fvalXY[i][j][k] = (fval[i + 1][j + 1][k] - fval[i + 1][j - 1][k] - fval[i - 1][j + 1][k] + fval[i - 1][j - 1][k]) / deltaXY;
                fvalXZ[i][j][k] = (fval[i + 1][j][k + 1] - fval[i + 1][j][k - 1] - fval[i - 1][j][k + 1] + fval[i - 1][j][k - 1]) / deltaXZ;
                fvalYZ[i][j][k] = (fval[i][j + 1][k + 1] - fval[i][j + 1][k - 1] - fval[i][j - 1][k + 1] + fval[i][j - 1][k - 1]) / deltaYZ;
                fvalXYZ[i][j][k] = (fval[i + 1][j + 1][k + 1] - fval[i + 1][j - 1][k + 1] - fval[i - 1][j + 1][k + 1] + fval[i - 1][j - 1][k + 1] -
                		fval[i + 1][j + 1][k - 1] + fval[i + 1][j - 1][k - 1] + fval[i - 1][j + 1][k - 1] - fval[i - 1][j - 1][k - 1]) / deltaXYZ;
           		}
            }
        }

        return new BoundedSpline(this, xval, yval, zval, fval, fvalX, fvalY, fvalZ, fvalXY, fvalXZ, fvalYZ, fvalXYZ, xval, yval, zval);
    }
}
