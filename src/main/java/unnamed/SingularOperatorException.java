package unnamed;

/**
 * Thrown when a linear operator is singular.
 */
public class SingularOperatorException extends ContextualException {

    private static final long serialVersionUID = 1L;

    public SingularOperatorException() {
        super(MessageKey.SINGULAR_OPERATOR);
    }
}
