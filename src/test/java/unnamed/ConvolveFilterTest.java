/*
 * Convolves a three-pixel image with kernels weighted on one cell and checks that, with EDGE_WRAP,
 * output pixel 0 takes the pixel at the far edge.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.Kernel;

import org.junit.jupiter.api.Test;

class ConvolveFilterTest {

    /**
     * Blue values 0x10, 0x20 and 0x30 make each pixel's source plain in the result.
     */
    private static final int[] PIXELS = { 0xff000010, 0xff000020, 0xff000030 };

    @Test
    void aWrappedRowTakesTheOppositeEdgePixel() {
        int[] out = new int[3];
        // The only weight lies one cell left of centre; for pixel 0 that neighbour wraps to pixel
        // 2, 0xff000030.
        ConvolveFilter.convolve(new Kernel(3, 1, new float[] { 1, 0, 0 }), PIXELS, out, 3, 1, true, ConvolveFilter.EDGE_WRAP);
        assertEquals(0xff000030, out[0]);
    }

    @Test
    void aWrappedColumnTakesTheOppositeEdgePixel() {
        int[] out = new int[3];
        // The same check down a column one pixel wide and three high.
        ConvolveFilter.convolve(new Kernel(1, 3, new float[] { 1, 0, 0 }), PIXELS, out, 1, 3, true, ConvolveFilter.EDGE_WRAP);
        assertEquals(0xff000030, out[0]);
    }

    @Test
    void aWrappedKernelCellTakesTheOppositeEdgePixel() {
        int[] out = new int[3];
        // The weight sits in the middle row's left cell, so in this one-row image pixel 0 again
        // takes wrapped pixel 2.
        ConvolveFilter.convolve(new Kernel(3, 3, new float[] { 0, 0, 0, 1, 0, 0, 0, 0, 0 }), PIXELS, out, 3, 1, true, ConvolveFilter.EDGE_WRAP);
        assertEquals(0xff000030, out[0]);
    }
}
