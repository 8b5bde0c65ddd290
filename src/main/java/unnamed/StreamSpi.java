package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

/**
 * The service provider of {@link ThumbnailImageReader}: it takes a file of heaps, which starts with the byte
 * order, the length of its header and a signature of 8 letters that starts with the one this provider reads.
 * {@link LoggerBootstrap} registers the steps of its images.
 */
public class StreamSpi extends ImageReaderSpiBase {

    private static final String CLASS_NAME = StreamSpi.class.getName();
    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(CLASS_NAME);

    /** The length of the signature after the length of the header. */
    private static final int SIGNATURE_LENGTH = 8;

    /** The byte order, the length of the header and the signature. */
    private static final int MIN_HEADER_LENGTH = 2 + 4 + SIGNATURE_LENGTH;

    public StreamSpi() {
        super(SpiStrings.decode(""), SpiStrings.decode(""), SpiStrings.decode(""), ThumbnailImageReader.class);
    }

    @Override
    @Nonnull
    public String getDescription(final Locale locale) {
        return SpiStrings.decode("");
    }

    @Override
    @Nonnull
    public ImageReader createReaderInstance(final Object extension) throws IOException {
        return new ThumbnailImageReader(this);
    }

    @Override
    public boolean canDecodeReader(@Nonnull final ExtendedImageInputStream input) throws IOException {
        input.seek(0L);
        ExifTiffImageReader.readByteOrder(input);
        final long headerLength = input.readUnsignedInt();
        if (headerLength < MIN_HEADER_LENGTH || headerLength > input.length() && input.length() >= 0) {
            return false;
        }
        final byte[] bytes = new byte[SIGNATURE_LENGTH];
        input.readFully(bytes);
        for (byte b : bytes) {
            if (!Character.isLetter(b)) {
                return false;
            }
        }
        final String signature = new String(bytes, StandardCharsets.US_ASCII);
        if (!signature.startsWith(SpiStrings.decode(""))) {
            LOG.debug(SpiStrings.decode(""), signature);
            return false;
        }
        return true;
    }
}
