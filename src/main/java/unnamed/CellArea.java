/*
 * Describes a rectangular block of cells on one sheet by its corner rows and columns, and reads a
 * cell through the SheetRef only when its value is asked for. The constructor orders the corners,
 * getRelativeValue adds its offsets to the top-left corner, and offset builds a new area measured
 * from that same corner.
 */
package unnamed;

/**
 * An area of cells of one sheet, its cells read when their values are asked for.
 */
public final class CellArea implements Limit {

    private final int firstRow;
    private final int firstColumn;
    private final int lastRow;
    private final int lastColumn;
    private final SheetRef sheet;

    public CellArea(int firstRow, int firstColumn, int lastRow, int lastColumn, SheetRef sheet) {
        // Corners may come in either order; taking min and max keeps first <= last, so arguments
        // (5, 2, 1, 7) give rows 1..5 and columns 2..7.
        this.firstRow = Math.min(firstRow, lastRow);
        this.lastRow = Math.max(firstRow, lastRow);
        this.firstColumn = Math.min(firstColumn, lastColumn);
        this.lastColumn = Math.max(firstColumn, lastColumn);
        this.sheet = sheet;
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

    public Value getRelativeValue(int relativeRow, int relativeColumn) {
        return sheet.getValue(firstRow + relativeRow, firstColumn + relativeColumn);
    }

    /**
     * All four offsets count from this area's top-left corner, not from each edge, and the
     * argument order (rows, then columns) differs from the constructor's.
     */
    public Limit offset(int relFirstRow, int relLastRow, int relFirstColumn, int relLastColumn) {
        return new CellArea(firstRow + relFirstRow, firstColumn + relFirstColumn,
                firstRow + relLastRow, firstColumn + relLastColumn, sheet);
    }
}
