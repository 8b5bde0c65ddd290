/*
 * Reads 16-bit little-endian values from an ImageInputStream through a fixed-size byte buffer. The
 * buffer is refilled from its start whenever the read position reaches the fill limit. Only
 * whole-byte skips and exactly 16-bit reads are accepted, and mode changes and nonzero bit offsets
 * are rejected.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

/**
 * Stream de bits
 */
public class BitStream extends BitSource {

    @Override
    public void reset() {
        position = buffer.length;
    }

    @Override
    public void setMode(boolean mode) {
        throw new UnsupportedOperationException();
    }

    public BitStream(ImageInputStream input, int bufferSize) {
        super();
        this.input = input;
        buffer = new byte[bufferSize];
        position = buffer.length;
    }

    @Override
    @Nonnull
    public String toString() {
        return String.format(de.schlichtherle.xml.nuL.j(""), buffer.length);
    }

    @Override
    public void setBitOffset(int offset) {
        if (offset != 0) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void skipBits(int bits) {
        if (bits % Byte.SIZE != 0) {
            throw new IllegalArgumentException(StreamMessages.getString(""));
        }

        // Converts bits to bytes, so 32 bits advance position by 4; nothing is refilled here, and
        // the next readBits refills if position has passed limit.
        bits /= Byte.SIZE;
        position += bits;
    }

    @Override
    public int readBits(int bits) throws IOException {
        if (bits != Short.SIZE) {
            throw new IllegalArgumentException(de.schlichtherle.xml.nuL.j(""));
        }

        // Refills from index 0, and limit becomes the byte count that input.read reports.
        if (position >= limit) {
            position = 0;
            limit = input.read(buffer);
        }

        /* Little Endian */

        int ret = buffer[position++] & 0xFF;
        // The second byte is the high byte, so bytes 0x34 then 0x12 give 0x1234.
        ret |= (buffer[position++] & 0xFF) << Byte.SIZE;
        return ret;
    }
}
