/*
 * Maps stored rows to image rows for a layout of two halves and tells the base reader how many
 * bits to skip at the break between them. readImage first sets rowStride from the raster width and
 * bitDepth and then hands over to the base reader. getSkip reads rowStride, so its result depends
 * on readImage having run first.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class InterlaceRowMapper extends ModelSelector {
    private static final int SHIFT_BITS = 11;
    private static final int MASK_12BIT = 4095;
    private static final int BITS_PER_BYTE = 8;

    /** Row stride in 8-bit granularity, that is, bits per pixel * width / 8. */
    private int rowStride;

    @Override
    public void readImage(@Nonnull ExtendedImageInputStream pImageInput, @Nonnull WritableRaster pRaster, @Nonnull AbstractImageReader pReceiver) throws IOException {
        // For example, width 1000 at 8 bits per pixel gives a stride of 1000 bytes.
        rowStride = pRaster.getWidth() * bitDepth / BITS_PER_BYTE;

        super.readImage(pImageInput, pRaster, pReceiver);
    }

    @Override
    public int getRowIndex(@Nonnegative int pSrcY, @Nonnegative int pHeight) {
        // Stored rows up to half the height go to even image rows and later ones to odd rows. With
        // height 10, stored row 2 maps to 4 and stored row 6 maps to (6 - 5) * 2 - 1 = 1.
        return pSrcY <= pHeight / 2 ? pSrcY * 2 : (pSrcY - pHeight / 2) * 2 - 1;
    }

    @Override
    @Nonnegative
    public int getSkip(@Nonnegative int pSrcY, @Nonnegative int pHeight) {
        if (pSrcY != pHeight / 2) {
            return 0;
        }

        // Skip, in bits, up to the next 4096-byte boundary.
        int remain = (pSrcY + 1) * rowStride & MASK_12BIT;
        return (MASK_12BIT + 1 - remain) * BITS_PER_BYTE;
    }

    @Nonnull
    @Override
    public String toString() {
        return String.format(StringCodec.decode(""), System.identityHashCode(this));

    }
}
