package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * The weights and the step operator of the scaled derivatives s_k = h^k y^(k) / k! (a Nordsieck
 * vector) for order 3: the higher derivatives [s2, s3] follow from the first derivatives at
 * t - h and t - 2h, so they are exact for polynomials up to degree 3.
 */
class QuadratureWeightsTest {

    private static double[][] rows(RealMatrixImpl m) {
        double[][] r = new double[m.getRows()][m.getColumns()];
        for (int i = 0; i < r.length; i++)
            for (int j = 0; j < r[i].length; j++)
                r[i][j] = m.getEntry(i, j);
        return r;
    }

    @Test
    void advancesTheScaledDerivativesOfACubicExactly() {
        // column 0: y = t^3, column 1: y = t^2; a step h = 1 from t = 1 to t = 2
        // at t = 1: s2 = (3, 1), s3 = (1, 0); h y' = (3, 2). At t = 2: s2 = (6, 1), s3 = (1, 0); h y' = (12, 4)
        QuadratureWeights weights = QuadratureWeights.getInstance(3);
        RealMatrixImpl next = weights.apply(new RealMatrixImpl(new double[][] {{3, 1}, {1, 0}}));
        weights.addWeightedDifference(new double[] {3, 2}, new double[] {12, 4}, next);

        double[][] r = rows(next);
        assertArrayEquals(new double[] {6, 1}, r[0], 1e-12);
        assertArrayEquals(new double[] {1, 0}, r[1], 1e-12);
    }

    @Test
    void startsTheScaledDerivativesFromSampledValuesAndSlopes() {
        // y = t^3 sampled at t = 1, 1.5, 2 with h = 0.5: at t = 1, s2 = h^2 * 6 / 2 = 0.75, s3 = h^3 * 6 / 6 = 0.125
        QuadratureWeights weights = QuadratureWeights.getInstance(3);
        double[] t = {1, 1.5, 2};
        double[][] y = {{1}, {3.375}, {8}};
        double[][] dy = {{3}, {6.75}, {12}};

        double[][] r = rows(weights.buildInterpolationMatrix(0.5, t, y, dy));
        assertArrayEquals(new double[] {0.75}, r[0], 1e-12);
        assertArrayEquals(new double[] {0.125}, r[1], 1e-12);

        // samples that all lie at one time give no equations: the system is singular
        assertThrows(SingularMatrixException.class,
                () -> weights.buildInterpolationMatrix(0.5, new double[] {1, 1, 1}, y, dy));
    }
}
