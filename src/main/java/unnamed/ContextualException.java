/*
 * An IllegalArgumentException whose message and localized message both come from an
 * ExceptionContext it owns and builds around itself. The public constructor adds one message
 * pattern with its arguments. getContext and getSource return that same context.
 */
package unnamed;

/**
 * An illegal argument of a maths class whose message its context holds.
 */
public class ContextualException extends IllegalArgumentException implements SourceProvider {

    private static final long serialVersionUID = 1L;

    private final ExceptionContext context = new ExceptionContext(this);

    public ContextualException(LocalizedName pattern, Object... args) {
        context.addMessage(pattern, args);
    }

    protected ContextualException() {
    }

    public ExceptionContext getContext() {
        return context;
    }

    public ExceptionContext getSource() {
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
