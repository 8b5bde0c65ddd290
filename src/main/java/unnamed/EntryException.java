package unnamed;

/**
 * Thrown when an encrypted stream cannot be decrypted, as when the password is wrong.
 */
public class EntryException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public EntryException(String message) {
        super(message);
    }
}
