package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.annotation.Nonnull;

/**
 * A view of the binary colour balance block of a {@link TiffMetadata} maker note, read in the byte order
 * of the maker note: a version of four characters, then the values of the block.
 */
public class InnerView {

    @Nonnull
    private final ByteBuffer buffer;

    public InnerView(@Nonnull TiffMetadata makerNote, boolean bigEndian) {
        buffer = ByteBuffer.wrap(makerNote.getSceneTypeBytes()).asReadOnlyBuffer();
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    }

    /** The version of the block: its first four bytes. */
    @Nonnull
    public String getVersion() {
        int length = Math.min(4, buffer.limit());
        byte[] version = new byte[length];
        for (int i = 0; i < length; i++) {
            version[i] = buffer.get(i);
        }
        return new String(version, java.nio.charset.StandardCharsets.US_ASCII);
    }
}
