package unnamed;

/**
 * The value of a cell of a table.
 */
public interface Cell {
}
