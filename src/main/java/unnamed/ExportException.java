package unnamed;

/**
 * Thrown when the external metadata tool gives no answer, or an answer that cannot be read.
 */
public class ExportException extends Exception {

    private static final long serialVersionUID = 1L;

    public ExportException() {
    }

    public ExportException(String message) {
        super(message);
    }

    public ExportException(String message, Throwable cause) {
        super(message, cause);
    }
}
