package unnamed;

/**
 * An illegal state of a maths class whose message its context holds.
 */
public class LocalizedError extends IllegalStateException implements SourceProvider {

    private static final long serialVersionUID = 1L;

    private final ExceptionContext context = new ExceptionContext(this);

    public LocalizedError(LocalizedName pattern, Object... args) {
        context.addMessage(pattern, args);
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
