package unnamed;

/**
 * Thrown when a file's header shows it to be of another format than the one expected.
 */
public class FormatMismatchException extends IllegalArgumentException {
    public FormatMismatchException(String message) {
        super(message);
    }
}
