package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * Decrypts the blocks of the maker note of {@link ImageReader2}: each 32 bit word, read in the stream's byte
 * order, is XORed with the next word of a pad that the key seeds (a linear congruential start of 4 words, then
 * a lagged feedback of 127 words).
 */
public class BlockDecoder {

    private final int[] pad = new int[128];

    private int position;

    @Nonnull
    private ByteBuffer buffer = ByteBuffer.allocate(0);

    public BlockDecoder(int key) {
        for (int p = 0; p < 4; p++) {
            key = key * 48828125 + 1;
            pad[p] = key;
        }
        pad[3] = pad[3] << 1 | (pad[0] ^ pad[2]) >>> 31;
        for (int p = 4; p < 127; p++) {
            pad[p] = (pad[p - 4] ^ pad[p - 2]) << 1 | (pad[p - 3] ^ pad[p - 1]) >>> 31;
        }
        position = 127;
    }

    private int nextWord() {
        position++;
        final int word = pad[position & 127] ^ pad[(position + 64) & 127];
        pad[(position - 1) & 127] = word;
        return word;
    }

    /**
     * Reads {@code length} bytes from the stream and decrypts them into the buffer, which is left ready to be
     * read from its start; the bytes past the last whole word are kept as they are.
     */
    public void decode(@Nonnull ImageInputStream in, int length) throws IOException {
        buffer = ByteBuffer.allocate(length);
        buffer.order(in.getByteOrder());
        for (int i = 0; i < length / 4; i++) {
            buffer.putInt(in.readInt() ^ nextWord());
        }
        for (int i = length & ~3; i < length; i++) {
            buffer.put(in.readByte());
        }
        buffer.flip();
    }

    /** The bytes decrypted by the last {@link #decode}. */
    @Nonnull
    public ByteBuffer getBuffer() {
        return buffer;
    }
}
