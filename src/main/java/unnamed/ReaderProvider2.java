/*
 * Image reader provider that creates a new RasterImageReader2 for each request. It accepts a
 * stream only when the header read from its IFD offset is valid and the upper-cased camera make
 * starts with a fixed prefix. Rejections over the make are logged at debug level with the make and
 * model.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

public class ReaderProvider2 extends ImageReaderSpiBase {
    private static final LoggerWrapper LOG;
    private static final String CLASS_NAME = ReaderProvider2.class.getName();

    static {
        LOG = LoggerWrapper.getLogger(ReaderProvider2.CLASS_NAME);
    }

    @Override
    public String getDescription(final Locale locale) {
        return StreamUtils.unscramble("");
    }

    public ReaderProvider2() {
        super(FileHeader2.decodeText(""), StreamUtils.unscramble(""), FileHeader2.decodeText(""), RasterImageReader2.class);
    }

    @Override
    @Nonnull
    public ImageReader createReaderInstance(final Object extension) throws IOException {
        return new RasterImageReader2(this, extension);
    }

    @Override
    public boolean canDecodeReader(@Nonnull final ExtendedImageInputStream newReplayStream) throws IOException {
        // Seeks to 0 first because the stream may arrive positioned elsewhere, and the IFD offset
        // is read from the start.
        newReplayStream.seek(0L);
        final long idfOffset = ExifTiffImageReader.readIfdOffset(newReplayStream, null);
        final ExposureData hdr = new ExposureData();
        hdr.read(newReplayStream, idfOffset);
        if (hdr.isInvalid()) {
            return false;
        }
        final String make = hdr.getMake();
        final String model = hdr.getModel();
        // A null make is rejected before toUpperCase is called, so no NullPointerException arises.
        if (make == null || !make.toUpperCase().startsWith(FileHeader2.decodeText(""))) {
            ReaderProvider2.LOG.debug(StreamUtils.unscramble(""), make, model);
            return false;
        }
        return true;
    }
}
