/*
 * Image reader service provider that recognises a stream by one fixed 32-bit value at its start
 * and creates RawImageReader instances for it. canDecodeReader switches the stream to big-endian,
 * rewinds it and compares the first four bytes; on a mismatch it logs the value read, in hex, and
 * rejects the stream.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

public class MagicImageReaderSpi extends ImageReaderSpiBase {

    private static final String className = MagicImageReaderSpi.class.getName();
    private static final int magicNumber = 0x4D524D;
    private static final LoggerWrapper logger2 = LoggerWrapper.getLogger( className );

    @Override
    @Nonnull
    public String getDescription(Locale locale) {
        return Label2.decode("");
    }

    @Override
    public boolean canDecodeReader(@Nonnull ExtendedImageInputStream stream) throws IOException {
        stream.setByteOrder(ByteOrder.BIG_ENDIAN);
        // Seeking to 0 makes the check independent of where earlier probes left the stream;
        // afterwards the stream stays big-endian and four bytes past the start.
        stream.seek(0);
        int readMagicNumber = stream.readInt();
        if (readMagicNumber != magicNumber) {
            logger2.log(ReaderText.decode(""),
                Integer.toHexString(readMagicNumber));
            return false;
        }
        return true;
    }

    public MagicImageReaderSpi() {
        super(
                ReaderText.decode(""),
                Label2.decode(""),
                ReaderText.decode(""),
            RawImageReader.class
        );
    }

    @Override
    @Nonnull
    public ImageReader createReaderInstance(Object extension) throws IOException {
        // Each call returns a new reader bound to this provider and the given extension object.
        return new RawImageReader(this, extension);
    }
}
