/*
 * Base for decoders that fill an image pixel by pixel. decode walks rows from bottom to top and
 * columns from left to right, asks the subclass for one RGB value per pixel through readPixel, and
 * calls advanceRow after each row. The row count comes from context.paddingLeft and the column
 * count from context.bandCount.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public abstract class ScanlineDecoder extends AbstractImageDecoder {
    /**
     * Creates a scan-line decoder over the given context and data.
     */
    public ScanlineDecoder(final TileParams context, final byte[] data, final byte[] keyBytes) {
        super(context, data, keyBytes);
    }

    public void decode(BufferedImage image) throws ValidationException, IOException {
        // Rows are filled bottom-up; with paddingLeft 3 they are rows 2, 1 and 0.
        for(int y = context.paddingLeft - 1; y >= 0; --y) {
            for(int x = 0; x < context.bandCount; ++x) {
                int c = readPixel();
                image.setRGB(x, y, c);
            }

            // Called once per finished row, after its last readPixel, so a subclass can move to
            // the next row's data.
            advanceRow();
        }
    }

    public abstract int readPixel() throws ValidationException, IOException;

    public abstract void advanceRow() throws ValidationException, IOException;
}
