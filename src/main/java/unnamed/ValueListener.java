package unnamed;

/**
 * Walks the entries of a matrix without changing them: told the range first, then each entry,
 * and asked for its result at the end.
 */
public interface ValueListener {

    void onRange(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn);

    void onEvent(int row, int column, double value);

    double getDefaultValue();
}
