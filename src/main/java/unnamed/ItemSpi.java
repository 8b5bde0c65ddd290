package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

/**
 * The service provider of {@link ImageReaderAdapter}: it takes a TIFF structured file whose first directory
 * names a make that starts with the one this provider reads. {@link LoggerBootstrap} registers the steps of its
 * images.
 */
public class ItemSpi extends ImageReaderSpiBase {

    private static final String CLASS_NAME = ItemSpi.class.getName();
    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(CLASS_NAME);

    public ItemSpi() {
        super(SpiStrings.decode(""), SpiStrings.decode(""), SpiStrings.decode(""), ImageReaderAdapter.class);
    }

    @Override
    @Nonnull
    public String getDescription(final Locale locale) {
        return SpiStrings.decode("");
    }

    @Override
    @Nonnull
    public ImageReader createReaderInstance(final Object extension) throws IOException {
        return new ImageReaderAdapter(this, extension);
    }

    @Override
    public boolean canDecodeReader(@Nonnull final ExtendedImageInputStream input) throws IOException {
        input.seek(0L);
        return namesMake(input, ExifTiffImageReader.readIfdOffset(input, null), SpiStrings.decode(""), LOG);
    }
}
