/*
 * Image I/O service provider that creates FormatImageReader instances. canDecodeReader decides
 * whether a stream belongs to this format by reading the TIFF IFD offset from the start of the
 * stream and parsing exposure data there. It accepts the stream only when that data is valid and
 * the upper-cased make starts with a fixed prefix.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

/**
 * Service Provider Interface (SPI) for registering {@link ImageReader} with runtime.
 */
public class FormatReaderSpi extends ImageReaderSpiBase {
    /**
     * The class name.
     */
    private static final String CLASS_NAME = FormatReaderSpi.class.getName();

    /**
     * The logger.
     */
    private static final LoggerWrapper LOGGER= LoggerWrapper.getLogger(FormatReaderSpi.CLASS_NAME);

    /**
     * The Constructor.
     */
    public FormatReaderSpi() {
        super(BundleKeyScanner.decodeString(""), DescriptionStrings.decodeString(""), BundleKeyScanner.decodeString(""), FormatImageReader.class);
    }

    @Override
    public boolean canDecodeReader(@Nonnull ExtendedImageInputStream input) throws IOException {
        // Seek to start and read IFD offset.
        input.seek(0);
        // Reading starts at byte 0, so an earlier seek position on the stream does not affect the
        // check.
        long ifdOffset= ExifTiffImageReader.readIfdOffset(input, null);
        // Build exposure data manually.
        ExposureData exposureData= new ExposureData();
        exposureData.read(input, ifdOffset);
        // Sanity.
        if (exposureData.isInvalid()) {
            // Invalid exposure data rejects the stream before the make is examined.
            return false;
        }
        // Check make.
        String make= exposureData.getMake();
        String model= exposureData.getModel();

        // A missing make, or one that does not start with the prefix after upper-casing, is
        // rejected, and the make and model are logged as a warning.
        if ((make == null) || !make.toUpperCase().startsWith(BundleKeyScanner.decodeString(""))) {
            FormatReaderSpi.LOGGER.warn(DescriptionStrings.decodeString(""), make, 
                    model);
            return false;
        }
        // Matches make.
        return true;
    }

    /*
     * (non-Javadoc)
     * @see javax.imageio.spi.ImageReaderSpi#createReaderInstance(java.lang.Object)
     */
    @Override
    @Nonnull
    public ImageReader createReaderInstance(Object extension) throws IOException {
        // Each call returns a new reader tied to this provider, with the extension object passed
        // through unchanged.
        return new FormatImageReader(this, extension);
    }

    /*
     * (non-Javadoc)
     * @see javax.imageio.spi.ImageReaderWriterSpi#getDescription(java.util.Locale)
     */
    @Override
    @Nonnull
    public String getDescription(final Locale locale) {
        return DescriptionStrings.decodeString("");
    }
}
