package unnamed;

/**
 * An illegal argument of a maths class, described by a message pattern and its arguments, as a
 * {@link ContextualException}.
 */
public class NullArgumentException extends ContextualException {

    private static final long serialVersionUID = 1L;

    public NullArgumentException() {
        this(LocalizedFormats.NULL_NOT_ALLOWED);
    }

    public NullArgumentException(LocalizedName pattern, Object... args) {
        super(pattern, args);
    }
}
