package unnamed;

/**
 * A group of records that hands its records, in their order, to a visitor.
 */
public abstract class CompositeRecord extends ByteReader {

    public abstract void visitRecords(EventListener2 out);

    /** Writes the records one after another into the array. */
    @Override
    public int read(final int offset, final byte[] data) {
        final int[] pos = {offset};
        visitRecords(record -> pos[0] += record.writeTo(pos[0], data));
        return pos[0] - offset;
    }

    /** @return the size of the records together */
    @Override
    public int getDepth() {
        final ByteCounter counter = new ByteCounter();
        visitRecords(counter);
        return counter.getCount();
    }
}
