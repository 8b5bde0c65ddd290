package unnamed;

/**
 * Creates the record of one type from the data of a record stream.
 */
public interface EventFactory {

    /** @return the type of the records created */
    Class<? extends Event> getType();

    Event newInstance(DataInput in);
}
