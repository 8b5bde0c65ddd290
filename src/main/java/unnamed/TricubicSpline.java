/*
 * Evaluates a tricubic Hermite interpolant over a grid of points. The constructor checks that all
 * eight arrays of values and derivatives have the grid's shape and that each coordinate array is
 * ordered, then keeps them in the shared data field. apply finds the cell that holds the point
 * along each axis and gets a four-entry weight array per axis from HermiteCells. It then sums each
 * of the 8 arrays at each of the cell's 8 corners, times the matching weights.
 */
package unnamed;

/**
 * Tricubic spline on a grid, from the values, the first partial derivatives and the mixed
 * derivatives at each grid point.
 */
public class TricubicSpline implements TrivariateFunction {

    private final double[] xs;

    private final double[] ys;

    private final double[] zs;

    /** f, fx, fy, fz, fxy, fxz, fyz, fxyz at each grid point, indexed by the derivative's bits (x = 1, y = 2, z = 4). */
    private final double[][][][] data;

    public TricubicSpline(double[] x, double[] y, double[] z, double[][][] f, double[][][] dFdX, double[][][] dFdY,
            double[][][] dFdZ, double[][][] d2FdXdY, double[][][] d2FdXdZ, double[][][] d2FdYdZ, double[][][] d3FdXdYdZ)
            throws IllegalStateFailure, DimensionMismatchException, DimensionMismatchException2 {
        // Only f is checked for emptiness here, since the shape loop below makes every other array
        // match f's grid sizes.
        if (x.length == 0 || y.length == 0 || z.length == 0 || f.length == 0) {
            throw new IllegalStateFailure();
        }
        // The position of each array is its derivative bit mask, which apply relies on: index 3
        // (x|y) is d2FdXdY and index 5 (x|z) is d2FdXdZ.
        this.data = new double[][][][] { f, dFdX, dFdY, d2FdXdY, dFdZ, d2FdXdZ, d2FdYdZ, d3FdXdYdZ };
        // Every array, f included, must be x.length by y.length by z.length. The first size that
        // differs throws, with the found and the expected length.
        for (double[][][] a : data) {
            if (a.length != x.length) {
                throw new DimensionMismatchException(a.length, x.length);
            }
            for (double[][] plane : a) {
                if (plane.length != y.length) {
                    throw new DimensionMismatchException(plane.length, y.length);
                }
                for (double[] row : plane) {
                    if (row.length != z.length) {
                        throw new DimensionMismatchException(row.length, z.length);
                    }
                }
            }
        }
        // The coordinates are copied, but the eight data arrays are kept by reference, so later
        // changes the caller makes to them show up in apply.
        ArrayChecks.checkOrder(x);
        ArrayChecks.checkOrder(y);
        ArrayChecks.checkOrder(z);
        this.xs = x.clone();
        this.ys = y.clone();
        this.zs = z.clone();
    }

    public boolean contains(double x, double y, double z) {
        // Both ends of each axis count as inside.
        return x >= xs[0] && x <= xs[xs.length - 1] && y >= ys[0] && y <= ys[ys.length - 1]
                && z >= zs[0] && z <= zs[zs.length - 1];
    }

    public double apply(double x, double y, double z) throws RangeException {
        final int i = HermiteCells.cell(x, xs);
        final int j = HermiteCells.cell(y, ys);
        final int k = HermiteCells.cell(z, zs);
        final double[] bx = HermiteCells.basis(x, xs, i, false);
        final double[] by = HermiteCells.basis(y, ys, j, false);
        final double[] bz = HermiteCells.basis(z, zs, k, false);
        double sum = 0;
        for (int a = 0; a < 2; a++) {
            for (int b = 0; b < 2; b++) {
                for (int c = 0; c < 2; c++) {
                    for (int d = 0; d < 8; d++) {
                        // An axis whose bit is set in d takes weight entries 2–3 instead of 0–1.
                        // For example, d = 6 (y and z) reads d2FdYdZ with bx[a], by[b + 2] and
                        // bz[c + 2].
                        final int px = (d & 1) != 0 ? 2 : 0;
                        final int py = (d & 2) != 0 ? 2 : 0;
                        final int pz = (d & 4) != 0 ? 2 : 0;
                        // The corner index i + a reaches i + 1, so the cell lookup must return an
                        // index below the last grid point. The sum has 64 terms.
                        sum += data[d][i + a][j + b][k + c] * bx[a + px] * by[b + py] * bz[c + pz];
                    }
                }
            }
        }
        return sum;
    }
}
