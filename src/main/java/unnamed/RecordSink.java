package unnamed;

/**
 * Takes the records of a stream, one by one, in their order.
 */
public interface RecordSink {
    void store(Event event);
}
