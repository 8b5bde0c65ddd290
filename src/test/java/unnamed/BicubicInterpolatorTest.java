/*
 * Fills sample grids with f(X[i], Y[j]) and checks three things. A bilinear function fitted
 * through ModelFactory comes back exactly, and a curved surface passes through its samples within
 * closed domain limits. Grids that are too short, mis-sized, unordered, null or empty are each
 * refused with their own exception.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Interpolation on a rectangular grid by natural cubic splines over a window of five samples each way
 * (ModelFactory makes the BicubicInterpolator). Such splines reproduce straight lines, so a bilinear
 * function comes back exactly, wherever the window sits on an uneven grid.
 */
class BicubicInterpolatorTest {

    /**
     * Six unevenly spaced x values and five y values, so any valid sample array is 6 by 5.
     */
    private static final double[] X = {0, 1, 2, 4, 5, 7};
    private static final double[] Y = {-1, 0, 0.5, 2, 3};

    private static double[][] grid(java.util.function.DoubleBinaryOperator f) {
        // The first index runs over X, the second over Y.
        double[][] v = new double[X.length][Y.length];
        for (int i = 0; i < X.length; i++)
            for (int j = 0; j < Y.length; j++)
                v[i][j] = f.applyAsDouble(X[i], Y[j]);
        return v;
    }

    @Test
    void reproducesABilinearFunctionExactly() {
        // f = 2 + 3x - y + xy/2
        BicubicInterpolator f = new ModelFactory().fit(X, Y, grid((x, y) -> 2 + 3 * x - y + x * y / 2));

        assertEquals(12.68, f.apply(3.3, 1.2), 1e-12);   // 2 + 9.9 - 1.2 + 1.98
        assertEquals(3.23, f.apply(0.2, -0.7), 1e-12);   // 2 + 0.6 + 0.7 - 0.07
        assertEquals(30.5, f.apply(7, 3), 1e-12);        // the far corner: 2 + 21 - 3 + 10.5
        assertEquals(18.625, f.apply(4.5, 2.5), 1e-12);  // 2 + 13.5 - 2.5 + 5.625
    }

    @Test
    void passesThroughTheSamplesOfACurvedSurface() {
        BicubicInterpolator f = new BicubicInterpolator(X, Y, grid((x, y) -> x * x * y * y));
        assertEquals(4, f.apply(2, -1), 1e-12);
        assertEquals(6.25, f.apply(5, 0.5), 1e-12);
        // The far-corner sample 441 = 49 * 9 is matched with a looser tolerance.
        assertEquals(441, f.apply(7, 3), 1e-9);

        // The domain includes its corners: (7, -1) is inside, 7.5 lies past the last x, and apply
        // throws outside.
        assertTrue(f.isInsideDomain(7, -1));
        assertFalse(f.isInsideDomain(7.5, 0));
        assertThrows(RangeException.class, () -> f.apply(-0.1, 0));
        assertThrows(RangeException.class, () -> f.apply(1, 3.5));
    }

    @Test
    void refusesGridsItCannotSpanOrOrder() {
        double[][] v = grid((x, y) -> x + y);
        double[] four = {0, 1, 2, 3};
        // Four x values fail even with a matching 4 by 5 array, because the window needs five
        // samples.
        assertThrows(TooFewSamplesException.class, () -> new BicubicInterpolator(four, Y, new double[4][5]));
        // Five rows for six x values, or six columns for five y values, do not fit.
        assertThrows(DimensionMismatchException.class, () -> new BicubicInterpolator(X, Y, new double[5][5]));
        assertThrows(DimensionMismatchException.class, () -> new BicubicInterpolator(X, Y, new double[6][6]));
        // The repeated x value 1 makes the abscissae not strictly increasing.
        assertThrows(DimensionMismatchException2.class,
                () -> new ModelFactory().fit(new double[] {0, 1, 1, 4, 5, 7}, Y, v));
        assertThrows(NullArgumentException2.class, () -> new ModelFactory().fit(X, null, v));
        assertThrows(IllegalStateFailure.class, () -> new ModelFactory().fit(new double[0], Y, v));
    }
}
