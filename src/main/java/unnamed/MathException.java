/*
 * An unchecked exception that takes its message text from its ExceptionContext, built from the
 * pattern and arguments each constructor adds.
 */
package unnamed;

/**
 * An illegal state of a maths class, described by a message pattern and its arguments.
 */
public class MathException extends IllegalStateException {

    private static final long serialVersionUID = 1L;

    /**
     * Made with this exception, so getMessage and getLocalizedMessage both read their text from
     * it.
     */
    private final ExceptionContext context = new ExceptionContext(this);

    /**
     * Adds no message to the context.
     */
    public MathException() {
    }

    public MathException(LocalizedName pattern, Object... args) {
        context.addMessage(pattern, args);
    }

    public MathException(Throwable cause, LocalizedName pattern, Object... args) {
        super(cause);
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
