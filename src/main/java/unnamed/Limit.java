package unnamed;

/**
 * An area of cells, a rectangle of rows and columns of one sheet, as a formula value.
 * The short forms below name the same figures as the callers of each kind of function
 * read them.
 */
public interface Limit extends Value {

    int getFirstRow();

    int getLastRow();

    int getFirstColumn();

    int getLastColumn();

    /** @return the value of a cell, by its row and column relative to the area */
    Value getRelativeValue(int relativeRow, int relativeColumn);

    /** @return the area moved and sized by the given rows and columns, relative to this one */
    Limit offset(int relFirstRow, int relLastRow, int relFirstColumn, int relLastColumn);

    default int getHeight() {
        return getLastRow() - getFirstRow() + 1;
    }

    default int getWidth() {
        return getLastColumn() - getFirstColumn() + 1;
    }

    /** @return whether the area is one column wide */
    default boolean isBounded() {
        return getFirstColumn() == getLastColumn();
    }

    /** @return whether the area is one row high */
    default boolean isOpenEnded() {
        return getFirstRow() == getLastRow();
    }

    default boolean isForward() {
        return isBounded();
    }

    default boolean isReverse() {
        return isOpenEnded();
    }

    /** @return whether the area holds the cell */
    default boolean contains(int row, int column) {
        return getFirstRow() <= row && row <= getLastRow()
                && getFirstColumn() <= column && column <= getLastColumn();
    }

    /** @return one row of the area, by its index relative to the area */
    default Limit dropFirst(int relativeRow) {
        if (relativeRow >= getHeight()) {
            throw new IllegalArgumentException();
        }
        return offset(relativeRow, relativeRow, 0, getWidth() - 1);
    }

    /** @return one column of the area, by its index relative to the area */
    default Limit dropLast(int relativeColumn) {
        if (relativeColumn >= getWidth()) {
            throw new IllegalArgumentException();
        }
        return offset(0, getHeight() - 1, relativeColumn, relativeColumn);
    }

    default int getLength() {
        return getHeight();
    }

    default int getRows() {
        return getHeight();
    }

    default int rows() {
        return getHeight();
    }

    default int getCount() {
        return getHeight();
    }

    default int size() {
        return getWidth();
    }

    default int getValue() {
        return getWidth();
    }

    default int getColumns() {
        return getWidth();
    }

    default int columns() {
        return getWidth();
    }

    default int getSize() {
        return getWidth();
    }

    default int getLimit() {
        return getHeight();
    }

    default Value getValue(int relativeRow, int relativeColumn) {
        return getRelativeValue(relativeRow, relativeColumn);
    }

    default Value getCell(int relativeRow, int relativeColumn) {
        return getRelativeValue(relativeRow, relativeColumn);
    }

    default Value cell(int relativeRow, int relativeColumn) {
        return getRelativeValue(relativeRow, relativeColumn);
    }

    default Value getElement(int relativeRow, int relativeColumn) {
        return getRelativeValue(relativeRow, relativeColumn);
    }
}
