package unnamed;

/**
 * A matrix that is not positive definite where one is needed.
 */
public class NonPositiveDefiniteMatrixException extends ArithmeticError {

    private static final long serialVersionUID = 1L;

    public NonPositiveDefiniteMatrixException() {
        super(LocalizedFormats.NOT_POSITIVE);
    }
}
