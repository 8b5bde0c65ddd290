package unnamed;

/**
 * Checked exception that carries a message and, through the second constructor, the exception that
 * caused it.
 */
public class DecodingException extends Exception {

    public static final long serialVersionUID = -1L;

    public DecodingException(final String message) {
        super(message);
    }

    public DecodingException(final String message, final Exception cause) {
        super(message, cause);
    }
}
