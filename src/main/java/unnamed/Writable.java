package unnamed;

/**
 * Data that knows its length and writes itself.
 */
public interface Writable {

    /** @return the length of the data written */
    int getLength();

    void writeTo(DataWriter out);
}
