package unnamed;

/** The {@code ValidationException} is a {@link DecodingException}.
 * 
 */
public class ValidationException extends DecodingException {

    public static final long NONE = -1;
    
    /**
     * Constructs an exception with the specified message.
     */
    public ValidationException(String message) {
        super(message);
    }
    
    /**
     * Constructs an exception with the specified message and cause.
     */
    public ValidationException(String message, Exception cause) {
        super(message, cause);
    }
}
