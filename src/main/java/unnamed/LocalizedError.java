package unnamed;

/**
 * An illegal state of a maths class whose message its context holds.
 */
public class LocalizedError extends MathException implements SourceProvider {

    private static final long serialVersionUID = 1L;

    public LocalizedError(LocalizedName pattern, Object... args) {
        super(pattern, args);
    }

    public ExceptionContext getSource() {
        return getContext();
    }
}
