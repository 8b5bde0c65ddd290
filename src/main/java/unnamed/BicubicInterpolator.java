/*
 * Interpolates a function sampled on a rectangular grid by fitting one-dimensional splines over a
 * local 5-by-5 window of samples. For each of the window's five y positions, a spline in x through
 * that column is evaluated at x, and a spline in y through those five results gives the answer.
 * The constructor validates and copies the grid, findIndex picks the window start on each axis,
 * and apply builds fresh splines on every call, keeping no state between calls.
 */
package unnamed;

import java.util.Arrays;

public class BicubicInterpolator
    implements BinaryDoubleOp {

    private final double[] xs;

    private final double[] ys;

    private final double[][] values;

    /**
     * Serves both as the window width per axis in apply and as the minimum sample count the
     * constructor demands on every axis.
     */
    private static final int MIN_SAMPLES = 5;

    public boolean isInsideDomain(double x,
                                     double y) {
        if (x < xs[0] ||
            x > xs[xs.length - 1] ||
            y < ys[0] ||
            y > ys[ys.length - 1]) {
            return false;
        }
        return true;
    }

    /**
     * Finds base by binary search, rejects values below the first or above the last sample
     * (insertion points 0 and arr.length), then steps back lowestIndex places so the window is
     * centred on base; exact hits on either end sample are accepted. Example: base between arr[3]
     * and arr[4] gives -5, so index = 5 - 2 - 1 = 2 and the window covers samples 2 to 6.
     */
    private int findIndex(final double base,
                            final double[] arr,
                            final int lowestIndex,
                            final int offset) {
        final int binarySearch = Arrays.binarySearch(arr, base);
        if (binarySearch == -1 ||
            binarySearch == -arr.length-1) {
            throw new RangeException(base,
                                               arr[0],
                                               arr[arr.length-1]);
        }
        int index;
        if (binarySearch < 0) {
            index = -binarySearch - lowestIndex - 1;
        } else {
            index = binarySearch - lowestIndex;
        }
        if (index < 0) {
            index = 0;
        }
        // Shifts the window left near the upper end so apply's reads at i + index stay in bounds;
        // with 10 samples, index 7 becomes 5, covering samples 5 to 9.
        if (index + offset >= arr.length) {
            index = arr.length - offset;
        }
        return index;
    }

    /**
     * Checks run in a fixed order: nulls, then empty arrays, then fewer than five samples, then a
     * mismatch between the grid shape and the axis lengths, and finally axis ordering, so the
     * first failing rule decides which exception is thrown.
     */
    public BicubicInterpolator(double[] x,
                               double[] y,
                               double[][] f)
        throws DimensionMismatchException,
               NullArgumentException2,
               IllegalStateFailure,
               DimensionMismatchException2 {
        if (x == null ||
            y == null ||
            f == null ||
            f[0] == null) {
            throw new NullArgumentException2();
        }
        final int xLen = x.length;
        final int yLen = y.length;

        if (xLen == 0 ||
            yLen == 0 ||
            f.length == 0 ||
            f[0].length == 0) {
            throw new IllegalStateFailure();
        }
        if (xLen < MIN_SAMPLES ||
            yLen < MIN_SAMPLES ||
            f.length < MIN_SAMPLES ||
            f[0].length < MIN_SAMPLES) {
            throw new TooFewSamplesException();
        }

        if (xLen != f.length) {
            throw new DimensionMismatchException(xLen, f.length);
        }
        if (yLen != f[0].length) {
            throw new DimensionMismatchException(yLen, f[0].length);
        }

        ArrayChecks.checkOrder(x);
        ArrayChecks.checkOrder(y);

        this.xs = x.clone();
        this.ys = y.clone();
        this.values = f.clone();
    }

    public double apply(double x, double y)
        throws RangeException {
        final SplineInterpolator splineInterpolator =
            new SplineInterpolator();
        final int suppSize = MIN_SAMPLES;
        final int xIndex = findIndex(x, xs, 2, suppSize);
        final int yIndex = findIndex(y, ys, 2, suppSize);

        final double[] xval = new double[suppSize];
        final double[] yval = new double[suppSize];

        final double[] fval1 = new double[suppSize];
        final double[] fval2 = new double[suppSize];

        for (int i = 0; i < suppSize; i++) {
            xval[i] = xs[i + xIndex];
            yval[i] = ys[i + yIndex];
        }

        // Column i of the window holds the five f values along x at y position i + yIndex; each
        // column's spline is evaluated at x, reducing the window to five values along y.
        for (int i = 0; i < suppSize; i++) {
            for (int j = 0; j < suppSize; j++) {
                fval1[j] = values[j + xIndex][i + yIndex];
            }

            final PiecewisePolynomial f1 = splineInterpolator.interpolate(xval, fval1);
            fval2[i] = f1.evaluate(x);
        }

        final PiecewisePolynomial f2 = splineInterpolator.interpolate(yval, fval2);

        return f2.evaluate(y);

    }

}
