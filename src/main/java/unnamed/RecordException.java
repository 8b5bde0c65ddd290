package unnamed;

/**
 * Thrown when a record cannot be read or written.
 */
public class RecordException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public RecordException(String message) {
        super(message);
    }
}
