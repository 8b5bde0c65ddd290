package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

/**
 * Reads the raw sensor raster of a camera file. readRaster takes the model name from the primary
 * IFD, lets ModelSelector choose a RasterDecoder, configures it through populateMetadata, seeks
 * the input to the raw data offset and hands decoding to the decoder, logging the start, the
 * chosen decoder and the elapsed time. populateMetadata must run before decoder.readRaster,
 * because the decoder depends on the size, bit depth, byte order and layout values it sets.
 */
public class RasterImageReader2 extends ExifTiffImageReader {
    private static final String className3 = RasterImageReader2.class.getName();
    private static final LoggerWrapper logger = LoggerWrapper.getLogger(className3);

    @Override
    public WritableRaster readRaster() throws IOException {
        logger.logStart(FastByteArrayOutputStream.j(""), input);
        long startTime = System.currentTimeMillis();
        final String modelName = ((ExposureData) primaryIfd).getModelName();
        RasterDecoder decoder = ModelSelector.selectModel(modelName);
        populateMetadata(decoder);
        logger.logDecoder(de.schlichtherle.license.CON.j((Object) ""), decoder);
        final ExposureData cfa = (ExposureData) primaryIfd;
        long rawImageOffset = cfa.getSeekPosition();
        // Positions the stream at the raw image data, so the decoder reads from there rather than
        // from wherever metadata parsing left it.
        input.seek(rawImageOffset);
        WritableRaster writableRaster = decoder.readRaster(input, this);
        logger.logElapsed(FastByteArrayOutputStream.j(""), System.currentTimeMillis() - startTime);
        return writableRaster;
    }

    public RasterImageReader2(@Nonnull ImageReaderSpi provider, @CheckForNull Object input) {
        super(provider, MetadataReader1.class, ThumbnailDirectory.class);
    }

    /**
     * Copies the raw layout from the primary IFD into the decoder; the byte order comes from a
     * sub-section of it.
     */
    public void populateMetadata(@Nonnull RasterDecoder context) {
        ExposureData cfa = (ExposureData) primaryIfd;
        ExposureData exif = (ExposureData) cfa.getSection("");
        // Only the first bit depth entry is used, as a single depth for all samples.
        int rawBitsPerPixel = cfa.getBitDepths()[0];
        int rawWidth = cfa.getWidth();
        int rawHeight = cfa.getHeight();
        context.setWidth(rawWidth);
        context.setHeight(rawHeight);
        context.setBitDepth(rawBitsPerPixel);
        context.setByteOrder(exif.getByteOrder());
        context.setPass(cfa.getPass());
        if (cfa.hasRowIndex()) {
            context.setRowIndex(cfa.getRowIndex());
        }
        if (cfa.hasSubsampling()) {
            int rowStep = cfa.getRowStep();
            int sampleSize = cfa.getSampleSize();
            context.setRowStep(rowStep);
            context.setSampleSize(sampleSize);
            // Both counts are ceiling divisions: a width of 4000 with a rowStep of 3 gives (4000 +
            // 2) / 3 = 1334, so a partial final step still counts.
            context.setChannelCount((rawWidth + rowStep - 1) / rowStep);
            context.setSubsample((rawHeight + sampleSize - 1) / sampleSize);
            context.setChannelMap(cfa.getChannelMap());
        }
        // Runs last so an override replaces the raw width set above.
        if (cfa.hasWidthOverride()) {
            context.setWidth(cfa.getWidthOverride());
        }
    }
}
