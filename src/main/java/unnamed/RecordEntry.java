package unnamed;

/**
 * A range of cells: its first and last row and column, each stored as two bytes, as a {@link Policy}.
 */
public final class RecordEntry extends Policy {

    public RecordEntry(DataInput in) {
        super(in);
    }

    public void writeTo(DataWriter out) {
        write(out);
    }
}
