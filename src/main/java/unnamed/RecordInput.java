package unnamed;

/**
 * Reads the data of the current record of a record stream.
 */
public interface RecordInput extends RecordReader {

    /** @return the number of bytes of the current record left to read */
    int remaining();
}
