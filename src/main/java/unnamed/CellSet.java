package unnamed;

/**
 * Tells which cells never change, so that their values need not be tracked.
 */
public interface CellSet {

    boolean contains(int sheetIndex, int row, int column);
}
