/*
 * Image loader that prepends two fixed bytes to the data before the inherited stream conversion;
 * source keeps the ThumbnailIfd it was built for.
 */
package unnamed;

import java.io.InputStream;

public class JpegPrefixedSource extends ImageLoader {
    public final ThumbnailIfd source;

    public JpegPrefixedSource(ThumbnailIfd source, ExtendedImageInputStream stream, int offset, int length) {
        super(stream, offset, length);
        this.source = source;
    }

    @Override
    public InputStream toStream(byte[] data) {
        // The input is shifted right by two, so a 10-byte input becomes 12 bytes with the original
        // at indices 2..11.
        byte[] patched = new byte[data.length + 2];
        // -1 and -40 are the signed byte forms of 0xFF and 0xD8.
        patched[0] = -1;
        patched[1] = -40;
        System.arraycopy(data, 0, patched, 2, data.length);
        return super.toStream(patched);
    }
}
