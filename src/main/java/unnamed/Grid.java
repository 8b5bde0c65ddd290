package unnamed;

/**
 * The size of a sheet's grid of cells: its last row and last column index. The default is the
 * grid of 65,536 rows and 256 columns.
 */
public final class Grid {

    public static final Grid DEFAULT = new Grid(0xFFFF, 0xFF);

    /** The grid that ranges are checked against, as {@link #DEFAULT}. */
    public static final Grid extent = DEFAULT;

    /** The grid whose last row ends a whole-column range, as {@link #DEFAULT}. */
    public static final Grid limits = DEFAULT;

    private final int lastRow;

    private final int lastColumn;

    private Grid(int lastRow, int lastColumn) {
        this.lastRow = lastRow;
        this.lastColumn = lastColumn;
    }

    /** The last row index: ranges run from 0 to it along the rows. */
    public int getWidth() {
        return lastRow;
    }

    /** The last column index: ranges run from 0 to it along the columns. */
    public int getHeight() {
        return lastColumn;
    }

    /** The last row index, as {@link #getWidth()}. */
    public int maxRow() {
        return lastRow;
    }

    /** The last column index, as {@link #getHeight()}. */
    public int maxColumn() {
        return lastColumn;
    }
}
