package unnamed;

public final class IndexRange2 {

    private final int start;
    private final int length;

    public IndexRange2(final int start, final int length) {
        if (length == 0) {
            throw new RuntimeException(MessageCodec.decode(""));
        }
        this.start = start;
        this.length = length;
    }

    /** offsets this range */
    public IndexRange2 offset(int offset) {
        if (this.length > 0) {
            if (offset == 0) {
                return this;
            }
            return new IndexRange2(offset + start, length);
        }
        // realign this region to the right side
        return new IndexRange2(offset + start + length + 1, -length);
    }

    /** returns a display representation of this object */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer(64);
        buf.append(getClass().getName()).append(TextCodec.decode((Object) ""));
        buf.append(start).append("").append(getEnd());
        buf.append(MessageCodec.decode(""));
        return buf.toString();
    }

    /** returns the start index, inclusive */
    public short getStart() {
        return (short) start;
    }

    /** returns the end index, inclusive */
    public short getEnd() {
        return (short) (start + length - 1);
    }

    /**
     * @param min
     *            the lowest allowed index
     * @param max
     *            the highest allowed index
     * @return {@code true} if this range starts before {@code min} or ends
     *         after {@code max}
     */
    public boolean outside(int min, int max) {
        if (start < min) {
            return true;
        }
        if (getEnd() > max) {
            return true;
        }
        return false;
    }
}
