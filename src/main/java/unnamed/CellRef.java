/*
 * Points at one cell of a sheet and reads its value lazily; create turns the cell into a CellArea
 * whose corners are offsets from it.
 */
package unnamed;

/**
 * A reference to one cell, read when its value is asked for.
 */
public final class CellRef extends IntPairBase {

    private final SheetRef sheet;

    public CellRef(int row, int column, SheetRef sheet) {
        super(row, column);
        // Refusing a null sheet here means getBase and create never have to check it.
        if (sheet == null) {
            throw new IllegalArgumentException();
        }
        this.sheet = sheet;
    }

    /**
     * getWidth serves as the row and getHeight as the column, the same pairing create uses.
     */
    public Value getBase() {
        return sheet.getValue(getWidth(), getHeight());
    }

    public Limit create(int relFirstRow, int relLastRow, int relFirstColumn, int relLastColumn) {
        int row = getWidth();
        int column = getHeight();
        return new CellArea(row + relFirstRow, column + relFirstColumn,
                row + relLastRow, column + relLastColumn, sheet);
    }
}
