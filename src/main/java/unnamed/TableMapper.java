package unnamed;

/**
 * A table whose cells are read by row and column.
 */
public interface TableMapper {

    Cell map(int row, int column);
}
