package unnamed;

/**
 * A reference held by a {@link RecordTable}: a type (the index of the book referred to) and the first and last
 * index of a range, each stored as two bytes.
 */
public final class RecordRef {

    private final int type;
    private final int first;
    private final int last;

    public RecordRef(int type, int first, int last) {
        this.type = type;
        this.first = first;
        this.last = last;
    }

    public RecordRef(DataInput in) {
        this(in.readShort(), in.readShort(), in.readShort());
    }

    public int getType() {
        return type;
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return last;
    }

    public void writeTo(DataWriter out) {
        out.writeShort(type);
        out.writeShort(first);
        out.writeShort(last);
    }
}
