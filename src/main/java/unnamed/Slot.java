package unnamed;

/**
 * A cell as a formula evaluator sees it. Its kind tells which value it holds:
 * 0 a number, 1 a text, 2 a formula, 3 blank, 4 a boolean, 5 an error code.
 */
public interface Slot {

    int getKind();

    /** @return the index of its row */
    int getIndex();

    /** @return the index of its column */
    int size();

    /** @return the sheet it belongs to */
    LookupTable getOwner();

    /** @return what identifies the cell, whatever wraps it */
    Object getPayload();

    boolean getBooleanValue();

    double getDoubleValue();

    String getStringValue();

    /** @return its error code */
    int getIntValue();

    default int getType() {
        return getKind();
    }

    default int getRow() {
        return getIndex();
    }

    default int getCode() {
        return getIndex();
    }

    default int getColumn() {
        return size();
    }

    default int getVariant() {
        return size();
    }

    default LookupTable getTable() {
        return getOwner();
    }

    default Object getKey() {
        return getPayload();
    }

    default double getNumberValue() {
        return getDoubleValue();
    }

    default int getErrorCode() {
        return getIntValue();
    }
}
