package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import jj2000.j2k.wavelet.synthesis.SynWTFilterFloatLift9x7;

import org.junit.jupiter.api.Test;

/**
 * The irreversible 9/7 lifting filter of the JPEG 2000 writer, called through {@link FloatFilter} as the
 * forward transform calls it: {@code applyDefault} for a line that starts on a low-pass sample,
 * {@code apply} for one that starts on a high-pass sample. The checks rest on the filter's moments, which
 * hold whatever the last (delta) lifting step weighs.
 */
class Wavelet97FilterTest {

    private final FloatFilter filter = new Wavelet97Filter();

    @Test
    void smoothLinesLeaveNothingInTheInteriorHighPass() {
        // the analysis high pass has four vanishing moments: it gives 0 for a line of degree 2 wherever its
        // seven taps stay inside the line (the high-pass samples at 3 and 5 of 9); the low pass, of gain 1,
        // keeps a ramp's value where its nine taps stay inside (the low-pass sample at 4)
        float[] ramp = new float[9];
        float[] parabola = new float[9];
        for (int i = 0; i < 9; i++) {
            ramp[i] = 3 * i + 2;
            parabola[i] = i * i - 3 * i + 5;
        }
        float[] low = new float[5];
        float[] high = new float[4];
        filter.applyDefault(ramp, 0, 9, 1, low, 0, 1, high, 0, 1);
        assertEquals(14f, low[2], 1e-3f);
        assertEquals(0f, high[1], 1e-3f);
        assertEquals(0f, high[2], 1e-3f);

        filter.applyDefault(parabola, 0, 9, 1, low, 0, 1, high, 0, 1);
        assertEquals(0f, high[1], 1e-3f);
        assertEquals(0f, high[2], 1e-3f);
        // starting on a high-pass sample the roles swap: the high-pass sample at 4 of 9 (taps 1 to 7)
        float[] low2 = new float[4];
        float[] high2 = new float[5];
        filter.apply(parabola, 0, 9, 1, low2, 0, 1, high2, 0, 1);
        assertEquals(0f, high2[2], 1e-3f);
    }

    @Test
    void aConstantLineKeepsItsValueInTheLowPassAndNothingInTheHighPass() {
        // s = c (1 + 2 beta (1 + 2 alpha)) K_L = c and the high pass of a constant vanishes,
        // the mirrored ends included
        float[] x = {10, 10, 10, 10, 10, 10, 10};
        float[] low = new float[4];
        float[] high = new float[3];
        filter.applyDefault(x, 0, 7, 1, low, 0, 1, high, 0, 1);
        assertArrayEquals(new float[] {10, 10, 10, 10}, low, 1e-3f);
        assertArrayEquals(new float[] {0, 0, 0}, high, 1e-3f);
        low = new float[3];
        high = new float[4];
        filter.apply(x, 0, 7, 1, low, 0, 1, high, 0, 1);
        assertArrayEquals(new float[] {10, 10, 10}, low, 1e-3f);
        assertArrayEquals(new float[] {0, 0, 0, 0}, high, 1e-3f);

        // a single sample: it stays as it is as a low-pass sample, and counts twice as a high-pass one
        float[] one = new float[1];
        filter.applyDefault(new float[] {7}, 0, 1, 1, one, 0, 1, new float[0], 0, 1);
        assertEquals(7f, one[0]);
        filter.apply(new float[] {7}, 0, 1, 1, new float[0], 0, 1, one, 0, 1);
        assertEquals(14f, one[0]);
    }

    @Test
    void theStandardSynthesisGivesTheSamplesBack() {
        float[] x = {12.5f, 3, -7, 40, 18, 0.25f, 9, -2};
        float[] low = new float[4];
        float[] high = new float[4];
        filter.applyDefault(x, 0, 8, 1, low, 0, 1, high, 0, 1);
        float[] back = new float[8];
        new SynWTFilterFloatLift9x7().synthetize_lpf(low, 0, 4, 1, high, 0, 4, 1, back, 0, 1);
        assertArrayEquals(x, back, 1e-3f);
    }
}
