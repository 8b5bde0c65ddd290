package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.util.Arrays;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * Decodes the raster of a raw file whose maker note is a {@link TiffMetadata}: reads the samples as
 * {@link RasterDecoder} does, mapped through the linearization curve of the maker note where it applies,
 * and bounds them by the count of levels of the curve.
 */
public class RasterReaderBase extends RasterDecoder {

    @Nonnull
    private DecodeMode decodeMode = DecodeMode.DEFAULT;

    /** The count of the levels of the curve, or 0 when it has none. */
    @Nonnegative
    private int maxValue;

    /** The decoder for the raster of the named type, read from its own offset (alternate) or not. */
    @Nonnull
    public static RasterReaderBase forType(@CheckForNull String type, boolean alternate) {
        return new RasterReaderBase();
    }

    public void setDecodeMode(@Nonnull DecodeMode decodeMode) {
        this.decodeMode = decodeMode;
    }

    public void setMaxValue(@Nonnegative int maxValue) {
        this.maxValue = maxValue;
    }

    /** Takes the curve as the lookup table of the levels, up to the count of levels, unless matched. */
    public void setTable(@CheckForNull int[] table) {
        if (table == null || table.length == 0 || decodeMode == DecodeMode.MATCHED) {
            setLookupTable(null);
        } else {
            setLookupTable(maxValue > 0 && maxValue < table.length ? Arrays.copyOf(table, maxValue) : table);
        }
    }

    @Nonnull
    public WritableRaster decode(@Nonnull ExtendedImageInputStream stream, @Nonnull AbstractImageReader reader) throws IOException {
        WritableRaster raster = createRaster();
        readRaster(stream, raster, reader, raster.getHeight());
        return raster;
    }

    /** Reads the samples of the raster; without a curve, those past the count of levels are bounded. */
    public void readRaster(ImageInputStream iis, WritableRaster raster, AbstractImageReader reader, int height) throws IOException {
        readImage((ExtendedImageInputStream) iis, raster, reader);
        if (lookupTable == null && maxValue > 0) {
            short[] samples = ((DataBufferUShort) raster.getDataBuffer()).getData();
            for (int i = 0; i < samples.length; i++) {
                if ((samples[i] & 0xffff) >= maxValue) {
                    samples[i] = (short) (maxValue - 1);
                }
            }
        }
    }
}
