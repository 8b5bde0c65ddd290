package unnamed;

/**
 * An illegal argument of a maths class, that its callers declare.
 */
public class InvalidCountException extends NullArgumentException {

    private static final long serialVersionUID = 1L;

    public InvalidCountException(LocalizedName pattern, Object... args) {
        super(pattern, args);
    }
}
