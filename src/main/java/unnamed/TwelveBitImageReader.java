package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Reads 12-bit samples into a three-plane raster.
 */
public class TwelveBitImageReader extends RasterDecoder {
    // ---------------------------------------------------------------------
    // Statics
    // ---------------------------------------------------------------------

    private static final String CLASS_NAME = TwelveBitImageReader.class.getName();
	
    private static final LoggerWrapper LOGGER = LoggerWrapper.getLogger(TwelveBitImageReader.CLASS_NAME);

    // ---------------------------------------------------------------------
    // Public Methods
    // ---------------------------------------------------------------------

    /**
     * Hook called just after a row has been parsed and before the next row starts.
     * Does nothing by default.
     *
     * @param row The current row
     * @param in  The input stream
     * @throws IOException if an I/O error occurs
     */
    public void skipRow(@Nonnegative int row, @Nonnull ExtendedImageInputStream in) throws IOException {

    }

    /**
     * Hook called just after a pixel has been read and before the next pixel starts.
     * Does nothing by default.
     *
     * @param column The current column
     * @param in     The input stream
     * @throws IOException if an I/O error occurs
     */
    public void skipPixel(@Nonnegative int column, @Nonnull ExtendedImageInputStream in) throws IOException {

    }

    @Override
    public void readImage(@Nonnull ExtendedImageInputStream in, @Nonnull WritableRaster raster, @Nonnull AbstractImageReader imageReader)
            throws IOException {

        LOGGER.log(FormatLabel.decode(""), in, raster, imageReader);

        DataBufferUShort buffer = (DataBufferUShort) raster.getDataBuffer();
        short[] data = buffer.getData();

        int width = raster.getWidth();
        int height = raster.getHeight();
        int planes = 3;
        int scansize = width * planes;

        setBitDepth(12);
        seekBitRow(in, raster, 12);

        for (int y = 0; y < height; ++y) {
            int row = getRowIndex(y, height);

            int rowOff = (row % 2) * 2;
            int dst = row * scansize;

            for (int x = 0; x < width; ++x, dst += planes) {
                int bits12 = (int) in.readBits(12);
                if (lookupTable != null)
                    bits12 = lookupTable[bits12];

                int planeOff = x % 2;
                data[dst + channelMap[planeOff + rowOff]] = (short) bits12;

                // Skip padding bits at end
                skipPixel(x, in);
            }

            // Report progress in percent
            imageReader.processImageProgress(100.0F * y / height);

            // Skip padding bits at end
            skipRow(y, in);
        }
    }

    @Nonnull
    @Override
    public String toString() {
        return String.format(EmptyMessages.decode(""), System.identityHashCode(this));
    }
}
