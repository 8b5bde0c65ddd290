package unnamed;

/**
 * Told before and after a record writes itself into an array.
 */
public interface SerializationListener {

    void beforeWrite(int offset, short recordId, BinaryRecord record);

    void afterWrite(int offset, short recordId, int size, BinaryRecord record);
}
