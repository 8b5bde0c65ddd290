/*
 * Wraps an ImageInputStream and asks at every call whether the current delegate is an
 * ExtendedImageInputStream, so assigning the public field changes behaviour from the next call on.
 * Reads, bit access, mark and reset pass through unchanged. Every absolute position is shifted
 * through base(): it is subtracted from positions reported by the delegate and added to positions
 * handed to it. On a plain delegate, setLimit is the only way to change that shift, since it
 * stores its argument as the base offset.
 */
package unnamed;

import java.io.IOException;

import javax.imageio.stream.IIOByteBuffer;
import javax.imageio.stream.ImageInputStream;

/**
 * An {@link ExtendedImageInputStream} that hands every call on to another stream, which may be swapped.
 * Where the other stream is extended too, the extended calls go on to it. Else this stream keeps the offset
 * itself: positions are counted from it, so that data embedded at that offset reads as from a file's start;
 * {@link #skipTo(int)} is a seek, and the range, buffer and strictness, which belong to the bit readers of
 * extended streams, stay as they are.
 */
public class DelegatingImageInputStream implements ExtendedImageInputStream {
    /**
     * Public and not final; each method checks the type of whatever stream is here at the time of
     * the call, so swapping it needs no other step.
     */
    public ImageInputStream delegate;
    /**
     * Starts at 0, so a plain delegate reads unshifted until setLimit is called.
     */
    private long baseOffset;

    public DelegatingImageInputStream(ImageInputStream delegate) {
        this.delegate = delegate;
    }

    private boolean extended() {
        return delegate instanceof ExtendedImageInputStream;
    }

    /**
     * Gives 0 for an extended delegate because that stream keeps its own offset; adding baseOffset
     * as well would shift twice. Example: baseOffset 100 on a plain delegate, seek(20) seeks the
     * delegate to 120 and getStreamPosition then reports 120 - 100 = 20.
     */
    private long base() {
        return extended() ? 0 : baseOffset;
    }

    @Override
    public long getOffset() {
        // A plain delegate reports the offset stored by setLimit.
        return extended() ? ((ExtendedImageInputStream) delegate).getOffset() : baseOffset;
    }

    @Override
    public void setLimit(long limit) {
        if (extended()) {
            ((ExtendedImageInputStream) delegate).setLimit(limit);
        } else {
            // On a plain delegate the argument becomes the shift applied by base() to every
            // position.
            baseOffset = limit;
        }
    }

    @Override
    public void setRange(int pos, int len) {
        // Left as a no-op on a plain delegate, which has no range to set.
        if (extended()) {
            ((ExtendedImageInputStream) delegate).setRange(pos, len);
        }
    }

    @Override
    public void skipTo(int pos) throws IOException {
        if (extended()) {
            ((ExtendedImageInputStream) delegate).skipTo(pos);
        } else {
            // Goes through this class's seek so the base offset is added; skipTo(20) with base 100
            // lands at 120 in the delegate.
            seek(pos);
        }
    }

    @Override
    public void clearBuffer() {
        if (extended()) {
            ((ExtendedImageInputStream) delegate).clearBuffer();
        }
    }

    @Override
    public void setStrict(boolean strict) {
        if (extended()) {
            ((ExtendedImageInputStream) delegate).setStrict(strict);
        }
    }

    @Override
    public void setByteOrder(java.nio.ByteOrder byteOrder) {
        delegate.setByteOrder(byteOrder);
    }

    @Override
    public java.nio.ByteOrder getByteOrder() {
        return delegate.getByteOrder();
    }

    /**
     * Reads go to the delegate unchanged; they move its position, which the shifted methods below
     * read back relative to the base.
     */
    @Override
    public int read() throws IOException {
        return delegate.read();
    }

    @Override
    public int read(byte[] b) throws IOException {
        return delegate.read(b);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return delegate.read(b, off, len);
    }

    @Override
    public void readBytes(IIOByteBuffer buf, int len) throws IOException {
        delegate.readBytes(buf, len);
    }

    @Override
    public boolean readBoolean() throws IOException {
        return delegate.readBoolean();
    }

    @Override
    public byte readByte() throws IOException {
        return delegate.readByte();
    }

    @Override
    public int readUnsignedByte() throws IOException {
        return delegate.readUnsignedByte();
    }

    @Override
    public short readShort() throws IOException {
        return delegate.readShort();
    }

    @Override
    public int readUnsignedShort() throws IOException {
        return delegate.readUnsignedShort();
    }

    @Override
    public char readChar() throws IOException {
        return delegate.readChar();
    }

    @Override
    public int readInt() throws IOException {
        return delegate.readInt();
    }

    @Override
    public long readUnsignedInt() throws IOException {
        return delegate.readUnsignedInt();
    }

    @Override
    public long readLong() throws IOException {
        return delegate.readLong();
    }

    @Override
    public float readFloat() throws IOException {
        return delegate.readFloat();
    }

    @Override
    public double readDouble() throws IOException {
        return delegate.readDouble();
    }

    @Override
    public String readLine() throws IOException {
        return delegate.readLine();
    }

    @Override
    public String readUTF() throws IOException {
        return delegate.readUTF();
    }

    @Override
    public void readFully(byte[] b, int off, int len) throws IOException {
        delegate.readFully(b, off, len);
    }

    @Override
    public void readFully(byte[] b) throws IOException {
        delegate.readFully(b);
    }

    @Override
    public void readFully(short[] s, int off, int len) throws IOException {
        delegate.readFully(s, off, len);
    }

    @Override
    public void readFully(char[] c, int off, int len) throws IOException {
        delegate.readFully(c, off, len);
    }

    @Override
    public void readFully(int[] i, int off, int len) throws IOException {
        delegate.readFully(i, off, len);
    }

    @Override
    public void readFully(long[] l, int off, int len) throws IOException {
        delegate.readFully(l, off, len);
    }

    @Override
    public void readFully(float[] f, int off, int len) throws IOException {
        delegate.readFully(f, off, len);
    }

    @Override
    public void readFully(double[] d, int off, int len) throws IOException {
        delegate.readFully(d, off, len);
    }

    @Override
    public long getStreamPosition() throws IOException {
        // Reported relative to the base, so a stream positioned at the base reports 0.
        return delegate.getStreamPosition() - base();
    }

    @Override
    public int getBitOffset() throws IOException {
        return delegate.getBitOffset();
    }

    @Override
    public void setBitOffset(int bitOffset) throws IOException {
        delegate.setBitOffset(bitOffset);
    }

    @Override
    public int readBit() throws IOException {
        return delegate.readBit();
    }

    @Override
    public long readBits(int numBits) throws IOException {
        return delegate.readBits(numBits);
    }

    @Override
    public long length() throws IOException {
        long length = delegate.length();
        // A negative length means the delegate does not know its length and is kept as is;
        // otherwise the part before the base is left out, e.g. 500 with base 100 gives 400.
        return length < 0 ? length : length - base();
    }

    @Override
    public int skipBytes(int n) throws IOException {
        // Skips are relative to the current position and need no shift.
        return delegate.skipBytes(n);
    }

    @Override
    public long skipBytes(long n) throws IOException {
        return delegate.skipBytes(n);
    }

    @Override
    public void seek(long pos) throws IOException {
        // The caller's position is relative to the base; the delegate gets the absolute one.
        delegate.seek(pos + base());
    }

    @Override
    public void mark() {
        delegate.mark();
    }

    @Override
    public void reset() throws IOException {
        // Mark and reset work on positions kept inside the delegate, so no shift is needed.
        delegate.reset();
    }

    @Override
    public void flushBefore(long pos) throws IOException {
        // Shifted like seek so that flushing before 0 means flushing before the base.
        delegate.flushBefore(pos + base());
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public long getFlushedPosition() {
        // Reported relative to the base, matching getStreamPosition.
        return delegate.getFlushedPosition() - base();
    }

    @Override
    public boolean isCached() {
        return delegate.isCached();
    }

    @Override
    public boolean isCachedMemory() {
        return delegate.isCachedMemory();
    }

    @Override
    public boolean isCachedFile() {
        return delegate.isCachedFile();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
