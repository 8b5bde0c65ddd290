/*
 * Maps a cell by translating its row and column through rowIndices and colIndices and asking the
 * delegate for the cell at that position; the input cell is ignored.
 */
package unnamed;

public class MappedTable extends AbstractMapping {
    public final int[] rowIndices, colIndices;
    public final TableMapper delegate;

    public MappedTable(TableMapper delegate, Cell identity, int[] rowIndices, int[] colIndices) {
        super(identity);
        this.delegate = delegate;
        this.rowIndices = rowIndices;
        this.colIndices = colIndices;
    }

    @Override
    public Cell apply(int r, int c, Cell input) {
        return delegate.map(rowIndices[r], colIndices[c]);
    }
}
