package unnamed;

/**
 * A sheet as a formula evaluator sees it: its cells by row and column.
 */
public interface LookupTable {

    /** @return the cell, or null where there is none */
    Slot lookup(int row, int column);
}
