/*
 * Decodes an interlaced image in seven passes. Each pass covers a sub-grid of pixels set by four
 * tables: row start, row step, column start and column step. Each row of a pass is read and
 * unfiltered against the previous row of the same pass. Its pixels are then written into the image
 * at their grid positions.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class InterlacedImageDecoder extends ImageDecoder3 {
    public InterlacedImageDecoder(final int width, final int height, final InputStream fsi, final BufferedImage image, final int bitDepth, final int colorType, final int interlaceMethod, final Palette palette, final GammaTable gammaTable, final TransparencyMask memoryStrategy) {
        super(width, height, fsi, image, bitDepth, colorType, interlaceMethod, palette, gammaTable, memoryStrategy);
    }

    public void decodeRows() throws ValidationException, IOException {
        for (int pass = 1; pass <= 7; pass++) {
            // Reset for each pass, so the first row of every pass is decoded with no previous row.
            byte[] previousRow = null;
            byte[] decodedRow;
            for (int y = InterlacedImageDecoder.emptyPassA[pass - 1]; y < this.channels; y += InterlacedImageDecoder.passStepY[pass - 1]) {
                // If a pass's first column is already past the width, that pass has no pixels, and
                // its rows are skipped without reading any input.
                if (InterlacedImageDecoder.emptyPassB[pass - 1] >= this.width) {
                    continue;
                }
                // Number of pixels this pass holds in one row. For width 10, pass 1 gives 1 + 9/8
                // = 2 pixels (x = 0 and 8), and pass 2 gives 1 + 5/8 = 1 pixel (x = 4).
                int count = 1 + (this.width - InterlacedImageDecoder.emptyPassB[pass - 1] - 1) / InterlacedImageDecoder.passOffsetsStep[pass - 1];
                final int bits = this.bitDepth * count;
                final int bytesPerRow = bytesForBits(bits);
                decodedRow = decodeFrom(this.input, bytesPerRow, previousRow, this.rowBytes);
                previousRow = decodedRow;
                // count is reused as the pixel's index inside the decoded row, so x and its index
                // move forward together.
                count = 0;
                final PixelRow b = new PixelRow(decodedRow, this.bitDepth, this.interlaceMethod);

                for (int x = InterlacedImageDecoder.emptyPassB[pass - 1]; x < this.width; x += InterlacedImageDecoder.passOffsetsStep[pass - 1], ++count) {
                    writePixel(x, y, this.image, b, this.colorType, count, this.palette, this.gammaTable);
                }
            }
        }
    }

    private void writePixel(final int x, final int y, final BufferedImage image, final PixelRow b, final int colorType, final int index, final Palette palette, final GammaTable gammaTable) throws ValidationException, IOException {
        // Reads the packed pixel at index from the decoded row, turns it into an RGB int and
        // stores it at (x, y).
        final int rgb = readPixel(b, index);
        image.setRGB(x, y, rgb);
    }

    public static final int[] emptyPassA = {0, 0, 4, 0, 2, 0, 1};
    public static final int[] passStepY = {8, 8, 8, 4, 4, 2, 2};
    public static final int[] emptyPassB = {0, 4, 0, 2, 0, 1, 0};
    public static final int[] passOffsetsStep = {8, 8, 4, 4, 2, 2, 1};
    public static final int[] passStartY = {};
    public static final int[] passStartA = {};
}
