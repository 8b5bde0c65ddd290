package unnamed;

/**
 * An illegal argument of a maths class, described by a message pattern and its arguments.
 */
public class NullArgumentException extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    private final ExceptionContext context = new ExceptionContext(this);

    public NullArgumentException() {
        this(LocalizedFormats.NULL_NOT_ALLOWED);
    }

    public NullArgumentException(LocalizedName pattern, Object... args) {
        context.addMessage(pattern, args);
    }

    public ExceptionContext getContext() {
        return context;
    }

    @Override
    public String getMessage() {
        return context.getMessage();
    }

    @Override
    public String getLocalizedMessage() {
        return context.getLocalizedMessage();
    }
}
