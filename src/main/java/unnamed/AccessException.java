package unnamed;

/**
 * Thrown when a JSON text can't be read or written for an I/O failure.
 */
public final class AccessException extends BannerStrings {
    private static final long serialVersionUID = 1L;

    public AccessException(String message) {
        super(message);
    }

    public AccessException(Throwable cause) {
        super(cause);
    }
}
