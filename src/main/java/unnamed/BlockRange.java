package unnamed;

/**
 * A rectangle of cells, grown row by row: rows that follow one another and span the same
 * columns.
 */
public final class BlockRange {

    private final int firstRow;
    private final int firstColumn;
    private final int lastColumn;
    private int lastRow;

    public BlockRange(int row, int firstColumn, int lastColumn) {
        this.firstRow = row;
        this.firstColumn = firstColumn;
        this.lastColumn = lastColumn;
        this.lastRow = row;
    }

    public boolean contains(int row, int column) {
        return firstRow <= row && row <= lastRow && firstColumn <= column && column <= lastColumn;
    }

    /**
     * Takes in the next row where it spans the same columns.
     *
     * @return whether the row was taken in
     */
    public boolean tryExtend(int row, int firstColumn, int lastColumn) {
        if (firstColumn != this.firstColumn || lastColumn != this.lastColumn || row != lastRow + 1) {
            return false;
        }
        lastRow = row;
        return true;
    }
}
