/*
 * Evaluates a bicubic spline on a rectangular grid from the value, dF/dX, dF/dY and mixed
 * derivative at each grid point, and gives its partial derivatives the same way. The constructor
 * checks the shapes and the order of the grids, then keeps the data. Every evaluation goes through
 * one private sum over the four corners of the cell holding the point.
 */
package unnamed;

/**
 * Bicubic spline on a rectangular grid, from the values, the partial derivatives and the mixed
 * derivative at each grid point; with its partial derivatives.
 */
public class BicubicSplineFunction implements BinaryDoubleOp {

    private final double[] xs;

    private final double[] ys;

    /** f, df/dx, df/dy, d2f/dxdy at each grid point. */
    private final double[][][] data;

    /**
     * The grids are copied, but the four data arrays are kept as passed, so later changes by the
     * caller show through.
     */
    public BicubicSplineFunction(double[] x, double[] y, double[][] f, double[][] dFdX, double[][] dFdY, double[][] d2FdXdY)
            throws DimensionMismatchException, IllegalStateFailure, DimensionMismatchException2 {
        // An empty axis or an empty f throws IllegalStateFailure, before any shape check.
        if (x.length == 0 || y.length == 0 || f.length == 0) {
            throw new IllegalStateFailure();
        }
        // Each of the four arrays must be x.length rows of y.length values; e.g. a 3 by 4 grid
        // needs four arrays of 3 rows of 4.
        for (double[][] a : new double[][][] { f, dFdX, dFdY, d2FdXdY }) {
            if (a.length != x.length) {
                throw new DimensionMismatchException(a.length, x.length);
            }
            for (double[] row : a) {
                if (row.length != y.length) {
                    throw new DimensionMismatchException(row.length, y.length);
                }
            }
        }
        ArrayChecks.checkOrder(x);
        ArrayChecks.checkOrder(y);
        this.xs = x.clone();
        this.ys = y.clone();
        this.data = new double[][][] { f, dFdX, dFdY, d2FdXdY };
    }

    /** @param withDerivatives kept for the callers; the partial derivatives are always available */
    public BicubicSplineFunction(double[] x, double[] y, double[][] f, double[][] dFdX, double[][] dFdY, double[][] d2FdXdY,
            boolean withDerivatives) throws DimensionMismatchException, IllegalStateFailure, DimensionMismatchException2 {
        // The flag is ignored; all six arrays go to the other constructor.
        this(x, y, f, dFdX, dFdY, d2FdXdY);
    }

    /**
     * The bounds are closed: points on the first or last grid line count as inside.
     */
    public boolean isInside(double x, double y) {
        return x >= xs[0] && x <= xs[xs.length - 1] && y >= ys[0] && y <= ys[ys.length - 1];
    }

    /**
     * The four public evaluators differ only in the two derivative flags they hand to value.
     */
    public double apply(double x, double y) throws RangeException {
        return value(x, y, false, false);
    }

    public double derivativeX(double x, double y) throws RangeException {
        return value(x, y, true, false);
    }

    public double derivativeY(double x, double y) throws RangeException {
        return value(x, y, false, true);
    }

    public double derivativeXY(double x, double y) throws RangeException {
        return value(x, y, true, true);
    }

    /**
     * The flags are passed on to HermiteCells.basis; the weights from it are applied the same way
     * whichever flags are set.
     */
    private double value(double x, double y, boolean dx, boolean dy) throws RangeException {
        final int i = HermiteCells.cell(x, xs);
        final int j = HermiteCells.cell(y, ys);
        final double[] bx = HermiteCells.basis(x, xs, i, dx);
        final double[] by = HermiteCells.basis(y, ys, j, dy);
        double sum = 0;
        for (int a = 0; a < 2; a++) {
            for (int b = 0; b < 2; b++) {
                // i and j are used as the lower corner of the cell, so i + 1 and j + 1 must be
                // grid indices; e.g. i = 1, j = 2 reads the corners (1,2), (2,2), (1,3), (2,3).
                final int gi = i + a;
                final int gj = j + b;
                // Entries 0 and 1 of bx multiply data at the lower and upper x corner, entries 2
                // and 3 multiply dF/dX there, and the same holds for by along y with dF/dY.
                sum += data[0][gi][gj] * bx[a] * by[b]
                        + data[1][gi][gj] * bx[a + 2] * by[b]
                        + data[2][gi][gj] * bx[a] * by[b + 2]
                        + data[3][gi][gj] * bx[a + 2] * by[b + 2];
            }
        }
        return sum;
    }
}
