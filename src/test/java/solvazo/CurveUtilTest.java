package solvazo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/**
 * The deflicker curve: the brightness values of the selected photos are smoothed into a flat mean
 * (constant), a straight line (fewer than 8 photos) or a LOESS curve whose bandwidth is the share of
 * the photos that are selected times the smoothing factor.
 */
class CurveUtilTest {

    private static final int[] ALL_EIGHT = {0, 1, 2, 3, 4, 5, 6, 7};

    @Test
    void smoothsASpikeOverItsNeighboursAndKeepsALine() {
        // all 8 photos selected, factor 0.5: each local fit takes 4 points, the farthest of which
        // weighs tricube(1) = 0 and the ones at distance 1 weigh tricube(1/2) = (7/8)^3 = 343/512;
        // around an inner point the weights are symmetric, so the fit there is their weighted mean
        double[] spike = {0, 0, 0, 0, 1, 0, 0, 0};
        double[] smoothed = CurveUtil.fitCurve(8, ALL_EIGHT, spike, 0.5);
        double w = 343.0 / 512.0;
        assertEquals(1 / (1 + 2 * w), smoothed[4], 1e-12);
        assertEquals(w / (1 + 2 * w), smoothed[3], 1e-12);
        assertEquals(w / (1 + 2 * w), smoothed[5], 1e-12);
        assertEquals(0.0, smoothed[2], 1e-12);
        assertEquals(0.0, smoothed[6], 1e-12);

        // a local linear fit gives a straight line back, at the edges too
        double[] line = new double[8];
        for (int i = 0; i < line.length; i++) {
            line[i] = 0.25 + 0.05 * i;
        }
        double[] fitted = CurveUtil.fitCurve(8, ALL_EIGHT, line.clone(), 0.5);
        assertArrayEquals(line, fitted, 1e-12);
    }

    @Test
    void constantCurveIsTheMeanPlusAnOffsetClampedToTheUnitRange() {
        double[] values = {0.2, 0.4, 0.6};
        // the values are replaced in place
        assertSame(values, CurveUtil.fillWithMean(values));
        assertArrayEquals(new double[] {0.4, 0.4, 0.4}, values, 1e-12);

        assertArrayEquals(new double[] {0.7, 0.7, 0.7}, CurveUtil.fillWithClampedMean(new double[] {0.2, 0.4, 0.6}, 0.3), 1e-12);
        assertArrayEquals(new double[] {1.0, 1.0}, CurveUtil.fillWithClampedMean(new double[] {0.9, 0.7}, 0.5), 0.0);
        assertArrayEquals(new double[] {0.0, 0.0}, CurveUtil.fillWithClampedMean(new double[] {0.1, 0.3}, -0.5), 0.0);
    }

    @Test
    void lineRunsFromTheFirstToTheLastValue() {
        // the inner values are dropped: 1 to 4 in three equal steps
        assertArrayEquals(new double[] {1, 2, 3, 4}, CurveUtil.linearSpace(new double[] {1, 9, -3, 4}), 1e-12);
        assertArrayEquals(new double[] {0.5, 0.25, 0.0}, CurveUtil.linearSpace(new double[] {0.5, 7, 0.0}), 1e-12);
    }

    @Test
    void aLineOfOneValueKeepsIt() {
        assertArrayEquals(new double[] {0.4}, CurveUtil.linearSpace(new double[] {0.4}), 0.0);
    }
}
