/*
 * Decodes 12-bit packed samples into a three-band unsigned-short raster, unpacking two samples
 * from every three bytes and optionally mapping them through lookupTable. Each pixel sets just one
 * band, chosen by channelMap from the column parity and the parity of the input row. A padding
 * byte is skipped after every tenth sample in a row. Progress is reported to the parent once per
 * row.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class Packed12Decoder extends RasterDecoder
{
    /**
     * Counting samples from 0, a byte is consumed after samples 9, 19, 29 and so on.
     */
    public void skipPadding(@Nonnegative int processedSamplesInRow, @Nonnull ExtendedImageInputStream image) throws IOException
    {
        if ((processedSamplesInRow + 1) % 10 == 0)
            image.readByte();
    }

    public void readImage(@Nonnull ExtendedImageInputStream iis, @Nonnull WritableRaster raster, @Nonnull AbstractImageReader parent) throws IOException
    {
        LOG.fine(jj2000.j2k.nuL.j(""), iis, raster, parent);
        DataBufferUShort buffer = (DataBufferUShort)raster.getDataBuffer();
        short[] data = buffer.getData();

        int width = raster.getWidth();
        int height = raster.getHeight();

        int numberOfBands = 3;
        int stride = width * 3;
        setBitDepth(12);
        this.seekBitRow(iis, raster, -1);
        for (int y = 0; y < height; y++) {
            int inputRow = getRowIndex(y, raster.getHeight());
            // Even input rows use channelMap entries 0 and 1; odd rows use entries 2 and 3.
            int channelOffset = inputRow % 2 * 2;

            int rowOffset = inputRow * stride;
            for (int x = 0; x < width; x++) {
                // two 12-bit samples are packed into three bytes
                int s0 = iis.readByte() & 0xFF;
                int s1 = iis.readByte() & 0xFF;
                int s2 = iis.readByte() & 0xFF;

                // E.g. bytes 0x34, 0x12, 0xAB give b0 = 0x1234 & 0xFFF = 0x234 and b1 = (0xAB0 |
                // 0x1) & 0xFFF = 0xAB1.
                int b0 = (s1 << 8 | s0) & 0xFFF;
                int b1 = (s2 << 4 | s1 >>> 4) & 0xFFF;
                if (lookupTable != null) {
                    b0 = lookupTable[b0];
                    b1 = lookupTable[b1];
                }

                int bufferChannel = x % 2;
                data[(rowOffset + channelMap[(bufferChannel + channelOffset)])] = (short) b0;
                skipPadding(x, iis);
                // rowOffset steps by 3, the band count, so each pixel spans three interleaved
                // shorts.
                rowOffset += 3;

                // x advances here as well as in the loop header, handling two columns per pass.
                x++;
                bufferChannel = x % 2;
                data[(rowOffset + channelMap[(bufferChannel + channelOffset)])] = (short) b1;
                skipPadding(x, iis);
                rowOffset += 3;
            }

            parent.processImageProgress(100.0F * y / height);
        }
    }

    @Nonnull
    public String toString()
    {
        return String.format(com.drew.lang.prn.j(""), System.identityHashCode(this));
    }

    private static final String CLASS_NAME4 = Packed12Decoder.class.getName();
    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(CLASS_NAME4);
}
