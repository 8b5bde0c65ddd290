/*
 * Decodes strip-compressed samples packed at a fixed bit width into a BufferedImage. fillImage
 * walks the strips in stripInfo and works out how many bytes each strip should expand to. It hands
 * each strip's bytes, the predictor and that length to the inherited decompress, then passes the
 * result to decodeRow, which reads samples bit by bit and writes them through source. colIndex and
 * rowIndex form a write cursor kept across strips, and rowIndex never goes back, so a reader fills
 * one image once.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

// an internal class for reading a bit-packed layer
public final class BitPackedTileReader extends StripDecoder {
    /**
     * Column of the next pixel to write; it returns to 0 at each row end while rowIndex keeps
     * counting across strips.
     */
    private int colIndex = 0;
    private final int tileWidth;
    private final int predictor;
    private final int tileHeight;
    private int rowIndex = 0;
    private final int bitsPerComponent;
    private final int rowsPerStrip;
    private final BandedRaster stripInfo;

    public BitPackedTileReader(ImageEncoder layer, int bits, int[] offsets, int kernLen, int strip, int w, int h, int predictor, int rowsPerStrip, BandedRaster stripRect) {
        super(layer, offsets, kernLen, strip);
        this.bitsPerComponent = bits;
        this.tileWidth = w;
        this.tileHeight = h;
        this.predictor = predictor;
        this.rowsPerStrip = rowsPerStrip;
        this.stripInfo = stripRect;
    }

    public void fillImage(BufferedImage image) throws ValidationException, IOException {
        for (int i = 0; i < stripInfo.bands.length; i++) {
            // Only the final strip can be short: with tileHeight 10 and rowsPerStrip 4, strip 2
            // gets min(10 - 8, 4) = 2 rows.
            int remaining = tileHeight - i * rowsPerStrip;
            int rowsHere = Math.min(remaining, rowsPerStrip);
            int pixelCount = rowsHere * tileWidth;
            // Rounds up to whole bytes: 2 rows of width 5 at 3 bits is 30 bits, and (30 + 7) / 8 =
            // 4 bytes.
            int expectedBytes = (pixelCount * bitsPerComponent + 7) / 8;

            byte[] compressed = stripInfo.bands[i].data;
            byte[] row = decompress(compressed, predictor, expectedBytes);

            decodeRow(image, row, pixelCount);
        }
    }

    private void decodeRow(BufferedImage image, byte[] row, int pixelsInRow) throws ValidationException, IOException {
        ByteArrayInputStream bytesIn = new ByteArrayInputStream(row);
        BitInputStream2 bits = new BitInputStream2(bytesIn);

        for (int index = 0; index < pixelsInRow; index++) {
            int[] values = readBits(bits);

            if (colIndex < tileWidth && rowIndex < tileHeight) {
                values = applyPredictor(values, colIndex);
                source.write(image, values, colIndex, rowIndex);
            }

            colIndex++;
            if (colIndex >= tileWidth) {
                colIndex = 0;
                rowIndex++;
                // Each row starts on a byte boundary, so padding bits left at the end of a row are
                // skipped before the next row.
                bits.alignToByte();
                // Stops once the tile is full, ignoring any samples left in the strip.
                if (rowIndex >= tileHeight) break;
            }
        }
    }
}
