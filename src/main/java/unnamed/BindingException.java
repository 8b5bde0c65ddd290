package unnamed;

/**
 * Thrown when a bean property cannot be introspected or invoked.
 */
public class BindingException extends RuntimeException {
    public BindingException(String message, Throwable cause) {
        super(message, cause);
    }
}
