package unnamed;

/**
 * Told of the changes of the evaluation cache.
 */
public interface CacheListener extends NodeVisitor {

    /** A plain value is read and cached. */
    void valueAdded(int sheetIndex, int row, int column, ComponentWrapper entry);

    /** A plain value already cached is read again. */
    void valueReused(int sheetIndex, int row, int column, Value value);

    /** A blank cell becomes a formula cell. */
    void nodeAdded(int sheetIndex, int row, int column, Slot cell, ConditionalNode entry);

    /** A blank cell gets a plain value. */
    void slotValueAdded(int sheetIndex, int row, int column, Slot cell, ComponentWrapper entry);

    /** The whole cache is dropped. */
    void cleared();
}
