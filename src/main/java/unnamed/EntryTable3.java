package unnamed;

import java.util.Arrays;

/**
 * A row of a sheet: its cells by column, and its height. The sheet that makes the row gives it the
 * kind of cell that it creates.
 */
public abstract class EntryTable3 {

    private DecimalFacade[] entries;
    private final float height;

    /**
     * @param cells the cells of the row by column; null where there is none
     * @param height the height of the row in points
     */
    public EntryTable3(DecimalFacade[] cells, float height) {
        this.entries = cells;
        this.height = height;
    }

    static DecimalFacade[] getEntries(EntryTable3 row) {
        return row.entries;
    }

    /** @return the cell, or null where there is none */
    public Handle getHandle(int column) {
        if (column < 0 || column >= entries.length) {
            return null;
        }
        DecimalFacade cell = entries[column];
        return cell instanceof Handle ? (Handle) cell : null;
    }

    /** @return a new blank cell at the column, kept in the row in place of any cell there */
    public Handle createHandle(int column) {
        Handle cell = newHandle(column);
        if (column >= entries.length) {
            entries = Arrays.copyOf(entries, column + 1);
        }
        entries[column] = cell;
        return cell;
    }

    /** @return a new blank cell of this row at the column */
    protected abstract Handle newHandle(int column);

    /** @return the height of the row in points */
    public float value() {
        return height;
    }
}
