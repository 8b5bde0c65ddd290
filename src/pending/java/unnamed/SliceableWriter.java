package unnamed;

/**
 * A writer that can hand out a writer for a fixed number of bytes at its current position, to be filled later.
 */
public interface SliceableWriter extends DataWriter {

    DataWriter slice(int size);
}
