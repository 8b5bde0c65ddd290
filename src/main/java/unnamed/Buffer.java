package unnamed;

/**
 * Visits the entries of a block of a GenericMatrix: told the range first, then each entry, then asked its value.
 */
public interface Buffer<T extends Element3<T>> {

    void applyRange(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn);

    void setElement(int row, int column, T value);

    T getValue();
}
