package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

/**
 * The service provider of {@link PayloadImageReader}: it takes a file whose run of blocks is followed by a TIFF
 * structure whose first directory names a make that starts with the one this provider reads.
 * {@link LoggerBootstrap} registers the steps of its images.
 */
public class TransformSpi extends ImageReaderSpiBase {

    private static final String CLASS_NAME = TransformSpi.class.getName();
    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(CLASS_NAME);

    public TransformSpi() {
        super(SpiStrings.decode(""), SpiStrings.decode(""), SpiStrings.decode(""), PayloadImageReader.class);
    }

    @Override
    @Nonnull
    public String getDescription(final Locale locale) {
        return SpiStrings.decode("");
    }

    @Override
    @Nonnull
    public ImageReader createReaderInstance(final Object extension) throws IOException {
        return new PayloadImageReader(this, extension);
    }

    @Override
    public boolean canDecodeReader(@Nonnull final ExtendedImageInputStream input) throws IOException {
        // The TIFF structure follows the blocks, and its offsets count from its own start
        final PayloadWriter blocks = new PayloadWriter();
        blocks.readFrom(input);
        input.setLimit(blocks.getZero());
        try {
            input.seek(0L);
            return namesMake(input, ExifTiffImageReader.readIfdOffset(input, blocks), SpiStrings.decode(""), LOG);
        } finally {
            input.setLimit(0L);
        }
    }
}
