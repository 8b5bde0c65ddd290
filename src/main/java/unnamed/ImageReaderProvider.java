/*
 * Image reader provider that creates RawImageReader instances. It accepts a stream only when the
 * stream's first directory carries a make string whose upper-cased form starts with a fixed
 * prefix. canDecodeReader rewinds to offset 0, reads the directory offset from the header, parses
 * that directory, and rejects empty directories before it tests the make.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class ImageReaderProvider extends ImageReaderSpiBase {

    public ImageReaderProvider() {
        super(PathParser.decode(""),
            StringDecoderA.decode(""),
            PathParser.decode(""),
            RawImageReader.class);
    }

    private static final String CLASS_NAME = ImageReaderProvider.class.getName();
    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(CLASS_NAME);

    @Override
    public ImageReader createReaderInstance(final Object extension) throws IOException {
        return new RawImageReader(this, extension);
    }

    @Override
    public boolean canDecodeReader(final ExtendedImageInputStream stream) throws IOException {
        // Rewinds so the header is read from the start, wherever earlier reads left the stream.
        stream.seek(0);

        final long ifdOffset = ExifTiffImageReader.readIfdOffset(stream, null);
        final ExposureData ifd = new ExposureData();
        ifd.read(stream, ifdOffset);
        // A directory that parsed to nothing cannot carry a make, so the stream is refused
        // immediately.
        if (ifd.isEmpty()) {
            return false;
        }

        final String make = ifd.getMake();
        final String model = ifd.getModel();

        // A null make skips this test and ends in the debug log and false; toUpperCase uses the
        // default locale.
        if (make != null && make.toUpperCase().startsWith(PathParser.decode(""))) {
            return true;
        }

        LOG.debug(StringDecoderA.decode(""),
            make, model);

        return false;
    }

    @Override
    public String getDescription(final Locale locale) {
        return StringDecoderA.decode("");
    }
}
