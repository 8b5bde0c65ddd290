package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import jj2000.j2k.wavelet.synthesis.SynWTFilterIntLift5x3;

import org.junit.jupiter.api.Test;

/**
 * The reversible 5/3 lifting filter of the JPEG 2000 writer, called as the forward transform calls it:
 * {@code applyDefault} for a line that starts on a low-pass (even) sample, {@code apply} for one that
 * starts on a high-pass (odd) sample. The coefficients are worked out from the lifting steps
 * d[n] = x[2n+1] - floor((x[2n] + x[2n+2]) / 2), s[n] = x[2n] + floor((d[n-1] + d[n] + 2) / 4), with the
 * line mirrored at its ends; jj2000's 5/3 synthesis must then give back the samples exactly.
 */
class Wavelet53FilterTest {

    private final AbstractLiftingFilter filter = new Wavelet53Filter();

    @Test
    void evenStartLineSplitsIntoLowAndHighPassAndComesBack() {
        int[] x = {3, 7, 1, 8, 2, 9};
        int[] low = new int[3];
        int[] high = new int[3];
        filter.applyDefault(x, 0, x.length, 1, low, 0, 1, high, 0, 1);

        // d0 = 7 - (3+1)/2 = 5, d1 = 8 - (1+2)/2 = 7, d2 = 9 - (2+2)/2 = 7 (x6 mirrors to x4)
        assertArrayEquals(new int[] {5, 7, 7}, high);
        // s0 = 3 + (5+5+2)/4 = 6 (d-1 mirrors to d0), s1 = 1 + (5+7+2)/4 = 4, s2 = 2 + (7+7+2)/4 = 6
        assertArrayEquals(new int[] {6, 4, 6}, low);

        int[] back = new int[x.length];
        new SynWTFilterIntLift5x3().synthetize_lpf(low, 0, 3, 1, high, 0, 3, 1, back, 0, 1);
        assertArrayEquals(x, back);
    }

    @Test
    void oddStartAndStridedLinesComeBack() {
        // starting on a high-pass sample, odd length: highs at x0, x2, x4, lows at x1, x3
        int[] x = {3, 7, 1, 8, 2};
        int[] low = new int[2];
        int[] high = new int[3];
        filter.apply(x, 0, x.length, 1, low, 0, 1, high, 0, 1);
        // d0 = 3 - 7 (x-1 mirrors to x1) = -4, d1 = 1 - (7+8)/2 = -6, d2 = 2 - 8 = -6
        assertArrayEquals(new int[] {-4, -6, -6}, high);
        // s0 = 7 + floor((-4-6+2)/4) = 5, s1 = 8 + floor((-6-6+2)/4) = 8 - 3 = 5
        assertArrayEquals(new int[] {5, 5}, low);
        int[] back = new int[x.length];
        new SynWTFilterIntLift5x3().synthetize_hpf(low, 0, 2, 1, high, 0, 3, 1, back, 0, 1);
        assertArrayEquals(x, back);

        // a column of a 2-wide tile (stride 2, offset 1), written in place as the transform does:
        // lows at the top of the column, highs below them
        int[] tile = {0, 12, 0, -5, 0, 40, 0, 33, 0, 7, 0, 100, 0, 0};
        int[] column = {12, -5, 40, 33, 7, 100, 0};
        int[] line = column.clone();
        filter.applyDefault(line, 0, 7, 1, tile, 1, 2, tile, 1 + 4 * 2, 2);
        int[] lows = {tile[1], tile[3], tile[5], tile[7]};
        int[] highs = {tile[9], tile[11], tile[13]};
        int[] back2 = new int[7];
        new SynWTFilterIntLift5x3().synthetize_lpf(lows, 0, 4, 1, highs, 0, 3, 1, back2, 0, 1);
        assertArrayEquals(column, back2);
    }

    @Test
    void synthesisWaveformIsTheUpsampledKernel() {
        // the kernel [1/2, 1, 1/2] placed at every second sample and summed: linear interpolation
        assertArrayEquals(new float[] {0.5f, 1f, 0.5f}, filter.convolve(null, null));
        assertArrayEquals(new float[] {0.5f, 1f, 1f, 1f, 0.5f}, filter.convolve(new float[] {1, 1}, null));
        assertArrayEquals(new float[] {1f, 2f, 2.5f, 3f, 1.5f}, filter.convolve(new float[] {2, 3}, null));
    }
}
