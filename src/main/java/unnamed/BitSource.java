package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * A source of bits read from an image input stream through a buffer of bytes.
 */
public abstract class BitSource {

    /** The stream that fills the buffer. */
    protected ImageInputStream input;

    /** The bytes read ahead. */
    protected byte[] buffer;

    /** The index of the next byte of {@link #buffer} to use. */
    protected int position;

    /** The count of valid bytes in {@link #buffer}. */
    protected int limit;

    /** Drops the bytes read ahead. */
    public abstract void reset();

    public abstract void setMode(boolean mode);

    public abstract void setBitOffset(int offset);

    public abstract void skipBits(int bits);

    /** Reads the next {@code bits} bits. */
    public abstract int readBits(int bits) throws IOException;
}
