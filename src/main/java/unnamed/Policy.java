package unnamed;

/**
 * A rectangular range of cells: its first and last row and its first and last column, read and
 * written as four unsigned shorts.
 */
public class Policy {

    /** The bytes that one range takes in a record. */
    public static final int ENCODED_SIZE = 8;

    private int firstRow;

    private int lastRow;

    private int firstColumn;

    private int lastColumn;

    public Policy(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.firstColumn = firstColumn;
        this.lastColumn = lastColumn;
    }

    public Policy(DataInput in) {
        this(in.readUShort(), in.readUShort(), in.readUShort(), in.readUShort());
    }

    /** The bytes that the given number of ranges take. */
    public static int sizeFor(int count) {
        return count * ENCODED_SIZE;
    }

    public void write(DataWriter out) {
        out.writeShort(firstRow);
        out.writeShort(lastRow);
        out.writeShort(firstColumn);
        out.writeShort(lastColumn);
    }

    public Policy copy() {
        return new Policy(firstRow, lastRow, firstColumn, lastColumn);
    }

    public int getFirstRow() {
        return firstRow;
    }

    public int getLastRow() {
        return lastRow;
    }

    public int getFirstColumn() {
        return firstColumn;
    }

    public int getLastColumn() {
        return lastColumn;
    }

    /** The first row, as {@link #getFirstRow()}. */
    public int getMinX() {
        return firstRow;
    }

    /** The last row, as {@link #getLastRow()}. */
    public int getMaxX() {
        return lastRow;
    }

    /** The first column, as {@link #getFirstColumn()}. */
    public int getMinY() {
        return firstColumn;
    }

    /** The last column, as {@link #getLastColumn()}. */
    public int getMaxY() {
        return lastColumn;
    }

    public void setFirstRow(int firstRow) {
        this.firstRow = firstRow;
    }

    public void setLastRow(int lastRow) {
        this.lastRow = lastRow;
    }

    public void setFirstColumn(int firstColumn) {
        this.firstColumn = firstColumn;
    }

    public void setLastColumn(int lastColumn) {
        this.lastColumn = lastColumn;
    }

    @Override
    public String toString() {
        return getClass().getName() + " [" + firstRow + ".." + lastRow + ", " + firstColumn + ".." + lastColumn + "]";
    }
}
