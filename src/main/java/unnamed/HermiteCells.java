package unnamed;

import java.util.Arrays;

/**
 * Cubic Hermite pieces on a grid: finding the cell of a point, and the four basis functions of a cell
 * (values at both ends, slopes at both ends), or their derivatives.
 */
final class HermiteCells {

    private HermiteCells() {
    }

    /** The index i of the cell [grid[i], grid[i + 1]] that holds v. */
    static int cell(double v, double[] grid) throws RangeException {
        if (v < grid[0] || v > grid[grid.length - 1]) {
            throw new RangeException(Double.valueOf(v), Double.valueOf(grid[0]), Double.valueOf(grid[grid.length - 1]));
        }
        int i = Arrays.binarySearch(grid, v);
        if (i < 0) {
            i = -i - 2;
        }
        return Math.min(i, grid.length - 2);
    }

    /**
     * The basis at v in cell i: {value at left, value at right, slope at left, slope at right},
     * or their derivatives with respect to v.
     */
    static double[] basis(double v, double[] grid, int i, boolean derivative) {
        final double h = grid[i + 1] - grid[i];
        final double t = (v - grid[i]) / h;
        final double t2 = t * t;
        final double t3 = t2 * t;
        if (derivative) {
            return new double[] { (6 * t2 - 6 * t) / h, (6 * t - 6 * t2) / h, 3 * t2 - 4 * t + 1, 3 * t2 - 2 * t };
        }
        return new double[] { 2 * t3 - 3 * t2 + 1, 3 * t2 - 2 * t3, h * (t3 - 2 * t2 + t), h * (t3 - t2) };
    }
}
