package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * The decoder of the raster record of {@link J2kImageReader}: the record starts, where the stream stands, with a
 * header of {@link #setHeaderSize} bytes; the samples follow in the byte order of the maker note, laid out in the
 * colour pattern of the signature ({@link RasterDecoder#setChannelMap}), packed in the bits that the settings give.
 */
public class ImageWriterState extends RasterDecoder {

    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(ImageWriterState.class.getName());

    /** Where the maker note that describes the record stands. */
    private long offset;

    private int headerSize;

    public void setEndian(@Nonnull ByteOrder endian) {
        setByteOrder(endian);
    }

    public void setOffset(@Nonnegative long offset) {
        this.offset = offset;
    }

    public void setHeaderSize(@Nonnegative int headerSize) {
        this.headerSize = headerSize;
    }

    /** The colour of each of the 2x2 samples of the pattern. */
    public void setSignature(@Nonnull byte[] signature) {
        setChannelMap(signature);
    }

    /** The compression of the record, which selects the decoding pass. */
    public void setFormat(int format) {
        setPass(format);
    }

    /** The bits of a sample. */
    public void setSettings(@Nonnegative int bits) {
        setBitDepth(bits);
    }

    /** Skips the header of the record at the stream's position and reads the samples that follow. */
    @Nonnull
    public WritableRaster createRaster(@Nonnull ExtendedImageInputStream input, @Nonnull AbstractImageReader reader)
            throws IOException {
        input.skipBytes(headerSize);
        setStreamPosition(input.getStreamPosition());
        LOG.debug(AbstractCodec.decodeText(""), offset, streamPosition);
        return readRaster(input, reader);
    }
}
