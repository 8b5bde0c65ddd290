package unnamed;

/**
 * A {@link DataWriter} that can also hand out a writer for a block of the given size, to be filled later.
 */
public interface DataSink extends DataWriter {
    DataWriter delayedWriter(int size);
}
