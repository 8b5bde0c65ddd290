package unnamed;

public class CodecException extends BaseException {

    /**
     * Constructor.
     *
     * @param message Message.
     */
    public CodecException(final String message) {
        super(message);
    }

    /**
     * Constructor.
     *
     * @param message Message.
     * @param cause Cause.
     */
    public CodecException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructor.
     *
     * @param cause Cause.
     */
    public CodecException(final Throwable cause) {
        super(cause);
    }

    public CodecException() {
    }
}
