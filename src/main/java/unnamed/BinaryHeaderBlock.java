/*
 * Reads an image header block by positioning the stream at offset 4 and passing it to an
 * ImageHeaderParser that this block owns and exposes through header(). getZero then reports the
 * offset that parser found, so it is meaningful only after readFrom has run.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class BinaryHeaderBlock
extends StringXorHelper {
    private static final String TAG = BinaryHeaderBlock.class.getName();
    private final ImageHeaderParser header = new ImageHeaderParser();
    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(TAG);

    @Nonnull
    public ImageHeaderParser header() {
        return this.header;
    }

    @Override
    public void readFrom(@Nonnull ExtendedImageInputStream extendedImageInputStream) throws IOException {
        extendedImageInputStream.setLimit(0L);
        extendedImageInputStream.seek(4L);
        // The byte order is taken from the stream as it stands at this call.
        this.header.parse(extendedImageInputStream, 8, extendedImageInputStream.getByteOrder());
    }

    @Override
    public int getZero() {
        return this.header.getOffset();
    }
}
