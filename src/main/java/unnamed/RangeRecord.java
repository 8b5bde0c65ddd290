package unnamed;

/**
 * Base of the records that hold a value for a range of cells: the range (six bytes: first and last row,
 * first and last column), then data of each kind of record.
 */
public abstract class RangeRecord extends Event {

    private final SixByteBlock range;

    protected RangeRecord(final SixByteBlock range) {
        this.range = range;
    }

    protected RangeRecord(final DataInput in) {
        this.range = new SixByteBlock(in);
    }

    /** @return the range of cells */
    public final SixByteBlock getHeader() {
        return range;
    }

    /** @return whether the cell at the row and column lies in the range */
    public final boolean isValidFor(final int row, final int column) {
        return range.getLeft() <= row && row <= range.getRight()
            && range.getTop() <= column && column <= range.getBottom();
    }

    /** @return the size of the data after the range */
    public abstract int getContentLength();

    /** Writes the data after the range. */
    public abstract void writeContent(DataWriter out);

    @Override
    public final int getRawSize() {
        return 4 + SixByteBlock.SIZE + getContentLength();
    }

    @Override
    public final int writeBytes(final int offset, final byte[] data) {
        final int size = getRawSize();
        final ByteSegmentReader out = new ByteSegmentReader(data, offset, size);
        out.writeShort(getTypeCode());
        out.writeShort(size - 4);
        range.write(out);
        writeContent(out);
        return size;
    }
}
