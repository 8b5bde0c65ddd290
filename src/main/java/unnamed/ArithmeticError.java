package unnamed;

/**
 * An arithmetic failure of a maths class, described by a message pattern and its arguments.
 */
public class ArithmeticError extends ArithmeticException {

    private static final long serialVersionUID = 1L;

    private final ExceptionContext context = new ExceptionContext(this);

    public ArithmeticError(LocalizedName pattern, Object... args) {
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
