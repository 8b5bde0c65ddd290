package unnamed;

/**
 * Creates the record of one type from the data of a record stream.
 */
public interface Adapter {

    /** @return the type of the records created */
    Class<? extends Event> getDeclaringType();

    Event invoke(RecordReader reader);
}
