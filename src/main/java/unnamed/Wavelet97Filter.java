/*
 * Performs one level of a lifting wavelet transform on float samples read at any start offset and
 * stride, splitting them between the out and tmp arrays. Each lifting pass adds a constant times
 * the neighbouring samples. At a signal edge, where one neighbour is missing, the single neighbour
 * is counted twice, so the edge constants are double the inner ones: -3.1722686 = 2 × ALPHA,
 * -0.105960235 = 2 × BETA, 1.7658222 = 2 × GAMMA and 0.88701374 = 2 × DELTA.
 */
package unnamed;

public class Wavelet97Filter  extends FloatFilter {
    /**
     * SCALE and INVERSE_SCALE are reciprocals, 1.2301741 × 0.8128931 ≈ 1.0; the lifting methods
     * use these values as literals rather than through the fields.
     */
    public static final float INVERSE_SCALE = 0.8128931F;
    public static final float DELTA = 0.44350687F;
    public static final float ALPHA = -1.5861343F;
    public static final float BETA = -0.052980117F;
    public static final float GAMMA = 0.8829111F;
    public static final float SCALE = 1.2301741F;

    /**
     * Each kernel getter returns the same static array to every caller, so a write through one
     * reference changes it for all.
     */
    private static final float[] KERNEL_9 = new float[]{
            0.026749F, 0.016864F, -0.078223F, -0.266864F, 0.602949F, -0.266864F, -0.078223F, 0.016864F, 0.026749F
    };

    private static final float[] KERNEL_7 = {-0.091272F, -0.057544F, 0.591272F, 1.115087F,
            0.591272F, -0.057544F, -0.091272F};

    public int getBits() {
        return 4;
    }

    public int getLength() {
        return 4;
    }

    public int getRows() {
        return 1;
    }

    public int getColumns() {
        return 4;
    }

    public int getOffset() {
        return 4;
    }

    public boolean isValid() {
        return false;
    }

    public int getMode() {
        return 3;
    }

    public int getCapacity() {
        return 3;
    }

    public int getGain() {
        return 3;
    }

    public float[] getDefaultKernel() {
        return KERNEL_9;
    }

    public float[] getKernel() {
        return KERNEL_7;
    }

    public int getLength2() {
        return 3;
    }

    public int getExtent() {
        return 0;
    }

    /**
     * Reads n samples from in at s1, s1 + s2 and so on. Even-indexed results go to tmp from s5
     * with stride s6, and odd-indexed ones go to out from s3 with stride s4. For n = 4, tmp
     * receives two values built around samples 0 and 2, and out two built around samples 1 and 3.
     * The passes must run in this order, since each uses the results of the one before.
     */
    public void liftForward(float[] in, int s1, int n, int s2, float[] out, int s3, int s4, float[] tmp, int s5, int s6) {
        int idx;
        int idx1;
        int idx2;
        int idx3;
        int idx4;
        int s7 = s1;
        int s8 = s3;
        int s9 = s5;

        int scale2x = 2 * s2;

        // Predict
        // Even samples
        if (n > 1) {
            tmp[s9] = in[s7] + -3.1722686f * in[s7 + s2];
        } else {
            // A lone sample is only doubled: an input of 5 leaves 10 in tmp, and no later pass or
            // scaling touches it.
            tmp[s9] = in[s7] * 2.0f;
        }
        s7 += scale2x;
        s9 += s6;
        for (idx = 2; idx < n - 1; idx += 2) {
            tmp[s9] = in[s7] + -1.5861343f * (in[s7 - s2] + in[s7 + s2]);
            s7 += scale2x;
            s9 += s6;
        }
        // With odd n the last even sample has only a left neighbour, so that neighbour counts
        // twice.
        if (n % 2 == 1 && n > 1) {
            tmp[s9] = in[s7] + -3.1722686f * in[s7 - s2];
        }

        // Odd samples
        int s11 = s1 + s2;
        int s12 = s3;
        int s13 = s5;
        for (idx1 = 1; idx1 < n - 1; idx1 += 2) {
            out[s12] = in[s11] + -0.052980117f * (tmp[s13] + tmp[s13 + s6]);
            s11 += scale2x;
            s12 += s4;
            s13 += s6;
        }
        // With even n the last odd sample has only a left neighbour in tmp.
        if (n > 1 && n % 2 == 0) {
            out[s12] = in[s11] + -0.105960235f * tmp[s13];
        }

        // Update
        // Even samples
        int s16 = s3;
        int s17 = s5;
        if (n > 1) {
            tmp[s17] = tmp[s17] + 1.7658222f * out[s16];
        }
        s17 += s6;
        for (idx2 = 2; idx2 < n - 1; idx2 += 2) {
            tmp[s17] = tmp[s17] + 0.8829111f * (out[s16] + out[s16 + s4]);
            s16 += s4;
            s17 += s6;
        }
        if (n > 1 && n % 2 == 1) {
            tmp[s17] = tmp[s17] + 1.7658222f * out[s16];
        }

        // Odd samples
        int s19 = s3;
        int s20 = s5;
        for (idx3 = 1; idx3 < n - 1; idx3 += 2) {
            out[s19] = out[s19] + 0.44350687f * (tmp[s20] + tmp[s20 + s6]);
            s19 += s4;
            s20 += s6;
        }
        if (n > 1 && n % 2 == 0) {
            out[s19] = out[s19] + 0.88701374f * tmp[s20];
        }

        // Scale output
        int s22 = s3;
        int s23 = s5;
        // n >> 1 pairs are scaled together; for odd n above 1, the extra even sample in tmp is
        // scaled after the loop.
        for (idx4 = 0; idx4 < (n >> 1); idx4++) {
            out[s22] = out[s22] * 0.8128931f;
            tmp[s23] = tmp[s23] * 1.2301741f;
            s22 += s4;
            s23 += s6;
        }
        if (n % 2 == 1 && n != 1) {
            tmp[s23] = tmp[s23] * 1.2301741f;
        }
    }

    /**
     * Uses the same coefficients with the phases swapped: odd-position inputs go to tmp and
     * even-position inputs to out. For n = 5, tmp receives samples 1 and 3 and out receives 0, 2
     * and 4, so out holds (n + 1) / 2 values.
     */
    public void liftInverse(float[] in, int s1, int n, int s2, float[] out, int s3, int s4, float[] tmp, int s5, int s6) {
        int idx;
        int idx1;
        int idx2;
        int idx3;
        int idx4;
        int scale2x = 2 * s2;
        int s7 = s1 + s2;
        int s8 = s3;
        int s9 = s5;
        int i = n - 1;
        for (idx = 1; idx < i; idx += 2) {
            tmp[s9] = in[s7] + -1.5861343f * (in[s7 - s2] + in[s7 + s2]);
            s7 += scale2x;
            s9 += s6;
        }
        if (n % 2 == 0) {
            tmp[s9] = in[s7] + -3.1722686f * in[s7 - s2];
        }

        // Odd samples
        int s11 = s1;
        int s12 = s3;
        int s13 = s5;
        if (n > 1) {
            out[s12] = in[s11] + -0.105960235f * tmp[s13];
        } else {
            out[s12] = in[s11];
        }
        s11 += scale2x;
        s12 += s4;
        s13 += s6;
        int i2 = n - 1;
        for (idx1 = 2; idx1 < i2; idx1 += 2) {
            out[s12] = in[s11] + -0.052980117f * (tmp[s13 - s6] + tmp[s13]);
            s11 += scale2x;
            s12 += s4;
            s13 += s6;
        }
        if (n % 2 == 1 && n > 2) {
            out[s12] = in[s11] + -0.105960235f * tmp[s13 - s6];
        }

        // Approx filter
        // Even samples
        int s14 = s3;
        int s15 = s5;
        int i3 = n - 1;
        for (idx2 = 1; idx2 < i3; idx2 += 2) {
            tmp[s15] = tmp[s15] + 0.8829111f * (out[s14] + out[s14 + s4]);
            s14 += s4;
            s15 += s6;
        }
        if (n % 2 == 0) {
            tmp[s15] = tmp[s15] + 1.7658222f * out[s14];
        }

        // Odd samples
        int s17 = s3;
        int s18 = s5;
        if (n > 1) {
            out[s17] = out[s17] + 0.88701374f * tmp[s18];
        }
        s17 += s4;
        s18 += s6;
        for (idx3 = 2; idx3 < n - 1; idx3 += 2) {
            out[s17] = out[s17] + 0.44350687f * (tmp[s18 - s6] + tmp[s18]);
            s17 += s4;
            s18 += s6;
        }
        if (n % 2 == 1 && n > 2) {
            out[s17] = out[s17] + 0.88701374f * tmp[s18 - s6];
        }

        // Rescale
        int s19 = s3;
        int s20 = s5;
        for (idx4 = 0; idx4 < (n >> 1); idx4++) {
            out[s19] = out[s19] * 0.8128931f;
            tmp[s20] = tmp[s20] * 1.2301741f;
            s19 += s4;
            s20 += s6;
        }
        if (n % 2 == 1 && n != 1) {
            out[s19] = out[s19] * 0.8128931f;
        }
    }

    public String toString() {
        return "";
    }

    /**
     * Both cases need bits of at least 4; an even threshold needs capacity of at least 3 and an
     * odd one at least 4, so matches(4, 3, 2) is true but matches(4, 3, 1) is false.
     */
    public boolean matches(int bits, int capacity, int threshold) {
        if (threshold % 2 == 0) {
            if (bits < 4 || capacity < 3) return false;
        } else {
            if (bits < 4 || capacity < 4) return false;
        }
        return true;
    }

    public boolean equals(Object obj) {
        // Any Wavelet97Filter instance counts as equal to any other.
        return obj == this || (obj instanceof Wavelet97Filter);
    }
}
