package unnamed;

import java.io.EOFException;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageInputStreamImpl;

/**
 * An {@link ExtendedImageInputStream} over another {@link ImageInputStream}.
 * <ul>
 * <li>Positions are counted from a base offset ({@link #setLimit(long)}, {@link #getOffset()}) in the other stream.</li>
 * <li>Bits are read most significant first, through a buffer of their own; in strict mode
 * ({@link #setStrict(boolean)}) a zero byte that follows a 0xFF byte in the bits is skipped, as in the entropy
 * coded data of a JPEG stream.</li>
 * <li>{@link #clearBuffer()} leaves the other stream open when this one is closed.</li>
 * </ul>
 */
public class ImageInputStreamAdapter extends ImageInputStreamImpl implements ExtendedImageInputStream {

    @Nonnull
    private final ImageInputStream delegate;

    private long baseOffset;

    private boolean strict;

    private boolean keepDelegateOpen;

    /** The mode of the bit reading that {@link #setRange(int, int)} chose, and the size of its words. */
    private int bitMode = -1;

    private int bitWordSize;

    /** The bits read ahead and not used yet: the low {@link #bitCount} bits of {@link #bitBuffer}. */
    private long bitBuffer;

    private int bitCount;

    public ImageInputStreamAdapter(@Nonnull ImageInputStream delegate) {
        this.delegate = delegate;
        setByteOrder(delegate.getByteOrder());
        try {
            streamPos = delegate.getStreamPosition();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public long getOffset() {
        return baseOffset;
    }

    /**
     * Chooses how bits are read: {@code mode} -1 for the plain reading, else the size in bits of the words
     * that hold the samples, {@code size} their count in a row. Every mode reads the bits most significant
     * first; the mode stays known to this stream.
     */
    @Override
    public void setRange(int mode, int size) {
        bitMode = mode;
        bitWordSize = size;
        bitCount = 0;
    }

    /** Skips the given count of bits. */
    @Override
    public void skipTo(int bits) throws IOException {
        while (bits > 0) {
            int n = Math.min(bits, 32);
            readBits(n);
            bits -= n;
        }
    }

    /** Sets the base offset: position 0 of this stream is position {@code offset} of the other one. */
    @Override
    public void setLimit(long offset) {
        try {
            long absolute = delegate.getStreamPosition();
            baseOffset = offset;
            streamPos = absolute - offset;
            bitCount = 0;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Leaves the other stream open when this one is closed. */
    @Override
    public void clearBuffer() {
        keepDelegateOpen = true;
    }

    /** Skips a zero byte that follows a 0xFF byte where bits are read. */
    @Override
    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    @Override
    public int read() throws IOException {
        bitCount = 0;
        bitOffset = 0;
        int b = delegate.read();
        if (b >= 0) {
            streamPos++;
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        bitCount = 0;
        bitOffset = 0;
        int n = delegate.read(b, off, len);
        if (n > 0) {
            streamPos += n;
        }
        return n;
    }

    @Override
    public int readBit() throws IOException {
        return (int) readBits(1);
    }

    @Override
    public long readBits(int numBits) throws IOException {
        if (numBits < 0 || numBits > 64) {
            throw new IllegalArgumentException(Integer.toString(numBits));
        }
        long result = 0;
        int needed = numBits;
        while (needed > 0) {
            if (bitCount == 0) {
                bitBuffer = readBitByte();
                bitCount = 8;
            }
            int take = Math.min(needed, bitCount);
            int shift = bitCount - take;
            result = (result << take) | ((bitBuffer >>> shift) & ((1L << take) - 1));
            bitCount -= take;
            needed -= take;
        }
        return result;
    }

    private int readBitByte() throws IOException {
        int b = delegate.read();
        if (b < 0) {
            throw new EOFException();
        }
        streamPos++;
        if (strict && b == 0xFF) {
            long next = delegate.getStreamPosition();
            int n = delegate.read();
            if (n == 0) {
                streamPos++;
            } else if (n > 0) {
                delegate.seek(next);
            }
        }
        return b;
    }

    @Override
    public void seek(long pos) throws IOException {
        super.seek(pos);
        delegate.seek(pos + baseOffset);
        bitCount = 0;
    }

    @Override
    public long length() {
        try {
            long length = delegate.length();
            return length < 0 ? -1 : length - baseOffset;
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        if (!keepDelegateOpen) {
            delegate.close();
        }
    }
}
