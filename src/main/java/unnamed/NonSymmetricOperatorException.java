package unnamed;

/**
 * Thrown when a linear operator that should be symmetric is not.
 */
public class NonSymmetricOperatorException extends ContextualException {

    private static final long serialVersionUID = 1L;

    public NonSymmetricOperatorException() {
        super(MessageKey.NON_SYMMETRIC_OPERATOR);
    }
}
