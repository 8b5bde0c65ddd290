/*
 * Checks the wrap edge mode of GaussianBlurFilter.convolve2 on a one-row image of three pixels.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.Kernel;

import org.junit.jupiter.api.Test;

class GaussianBlurFilterTest {

    @Test
    void aWrappedSampleTakesTheOppositeEdgePixel() {
        int[] out = new int[3];
        // The kernel weights only its first tap, and for pixel 0 that tap lies off the start of
        // the row; wrapping takes pixel 2, 0xff000030.
        GaussianBlurFilter.convolve2(new Kernel(3, 1, new float[] { 1, 0, 0 }), new int[] { 0xff000010, 0xff000020, 0xff000030 }, out, 3, 1, true, ConvolveFilter.EDGE_WRAP);
        assertEquals(0xff000030, out[0]);
    }
}
