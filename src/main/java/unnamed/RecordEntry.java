package unnamed;

/**
 * A range of cells: its first and last row and column, each stored as two bytes.
 */
public final class RecordEntry {

    private final int firstRow;
    private final int lastRow;
    private final int firstColumn;
    private final int lastColumn;

    public RecordEntry(DataInput in) {
        this.firstRow = in.readUShort();
        this.lastRow = in.readUShort();
        this.firstColumn = in.readUShort();
        this.lastColumn = in.readUShort();
    }

    public void writeTo(DataWriter out) {
        out.writeShort(firstRow);
        out.writeShort(lastRow);
        out.writeShort(firstColumn);
        out.writeShort(lastColumn);
    }
}
