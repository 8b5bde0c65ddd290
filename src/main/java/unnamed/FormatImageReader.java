package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

/**
 * The reader of {@link FormatReaderSpi}: a TIFF structured raw file whose maker note is an {@link ExifReader2}
 * (the white balance and the visible area that {@link DefaultFilterChain} applies) and whose raster stands,
 * uncompressed, where the directory of the full image points.
 */
public class FormatImageReader extends ExifTiffImageReader {

    private static final String CLASS_NAME = FormatImageReader.class.getName();

    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(CLASS_NAME);

    public FormatImageReader(@Nonnull ImageReaderSpi originatingProvider, Object extension) {
        super(originatingProvider, ExifReader2.class, ExposureSample.class);
    }

    @Nonnull
    @Override
    public WritableRaster readRaster() throws IOException {
        LOG.debug(DescriptionStrings.decodeString(""), input);
        final long start = System.currentTimeMillis();

        final ExposureData raster = ((ExposureSample) metadata).getPrimary();
        final RasterDecoder decoder = new RasterDecoder();
        // red, green, green, blue, unless the Exif directory gives the pattern
        decoder.setChannelMap(new byte[] { 0, 1, 1, 2 });
        applyMetadata(raster.getWidth(), raster.getHeight(), raster.getBitsPerSample()[0], decoder);
        decoder.setPass(raster.getPass());
        // the length of the raster, which gives the length of a row of packed samples
        decoder.setRowIndex(raster.getStripByteCount());
        input.seek(raster.getDataOffset());

        final WritableRaster result = decoder.readRaster(input, this);
        LOG.info(DescriptionStrings.decodeString(""), System.currentTimeMillis() - start);
        return result;
    }
}
