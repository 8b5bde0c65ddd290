package unnamed;

/**
 * Collects the values of a TIFF file that point at other items, to be filled in once every item has its
 * place.
 */
public interface DeferredWriter {
    /** Fills in the collected values, in the given byte order. */
    void flush(int byteOrder) throws WrappedException;

    /** The field is to receive the offset of the item. */
    void addWrite(BaseValue value, Field2 field);

    /** The field is to receive the offsets of the blocks. */
    void addArray(ArrayWrite array);
}
