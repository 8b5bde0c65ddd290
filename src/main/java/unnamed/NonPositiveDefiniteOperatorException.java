package unnamed;

/**
 * Thrown when a linear operator that should be positive definite is not.
 */
public class NonPositiveDefiniteOperatorException extends ContextualException {

    private static final long serialVersionUID = 1L;

    public NonPositiveDefiniteOperatorException() {
        super(MessageKey.NON_POSITIVE_DEFINITE_OPERATOR);
    }
}
