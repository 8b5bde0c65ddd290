package unnamed;

/**
 * Reads the data of a record, little-endian.
 */
public interface RecordReader extends DataReader {

    /** @return the data of the record that is left to read */
    byte[] readRemaining();

    default byte[] readBody() {
        return readRemaining();
    }
}
