package unnamed;

/**
 * Thrown when data that is read does not have the expected format.
 */
public class RecordFormatException extends RuntimeException {

    public RecordFormatException(String message) {
        super(message);
    }

    public RecordFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public RecordFormatException(Throwable cause) {
        super(cause);
    }
}
