package unnamed;

/**
 * A view of a table: gives for each cell of the view the cell it stands for.
 */
public abstract class AbstractMapping {

    /** The cell where the view has none. */
    public final Cell identity;

    protected AbstractMapping(Cell identity) {
        this.identity = identity;
    }

    /**
     * @param row the row in the view
     * @param column the column in the view
     * @param input the cell of the view
     * @return the cell it stands for
     */
    public abstract Cell apply(int row, int column, Cell input);
}
