package unnamed;

/**
 * Thrown when a linear operator is too ill-conditioned to be solved with.
 */
public class IllConditionedOperatorException extends ContextualException {

    private static final long serialVersionUID = 1L;

    public IllConditionedOperatorException(double cond) {
        super(MessageKey.ILL_CONDITIONED_OPERATOR, Double.valueOf(cond));
    }
}
