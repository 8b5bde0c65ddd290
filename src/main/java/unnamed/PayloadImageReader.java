package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

/**
 * The reader of the raw files whose TIFF structure follows a run of blocks ({@link PayloadWriter},
 * {@link BlockText}): the offsets of the TIFF structure count from its own start, where the blocks end. The
 * metadata ({@link ImageMetadata}) hold the blocks, whose header gives the white balance that
 * {@link DefaultTransformSet} applies ({@link SensorReader}).
 */
public class PayloadImageReader extends ExifTiffImageReader {

    private static final String CLASS_NAME = PayloadImageReader.class.getName();

    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(CLASS_NAME);

    public PayloadImageReader(@Nonnull ImageReaderSpi originatingProvider, Object extension) {
        super(originatingProvider, ExposureData.class, ImageMetadata.class);
        readerOptions = new PayloadWriter();
    }

    @Nonnull
    @Override
    public BaseProfile readIfd() throws IOException {
        LOG.debug(DescriptionStrings.decodeString(""), input);
        readerOptions.readFrom(input);
        input.setLimit(readerOptions.getZero());
        input.seek(0L);
        final ExposureData ifd = new ExposureData();
        ifd.read(input, readIfdOffset(input, readerOptions));
        input.setLimit(0L);
        return ifd;
    }

    @Override
    public void readExtraDirectories(@Nonnull BaseProfile ifd) throws IOException {
        input.setLimit(readerOptions.getZero());
        super.readExtraDirectories(ifd);
        input.setLimit(0L);
    }

    @Nonnull
    @Override
    public WritableRaster readRaster() throws IOException {
        // the offsets count from the start of the TIFF structure
        input.setLimit(readerOptions.getZero());
        try {
            return readPrimaryRaster();
        } finally {
            input.setLimit(0L);
        }
    }
}
