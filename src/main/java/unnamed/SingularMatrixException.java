package unnamed;

/**
 * Thrown when a matrix to invert or to solve with is singular.
 */
public class SingularMatrixException extends SolverException {

    private static final long serialVersionUID = 1L;

    public SingularMatrixException() {
        super(MessageKey.SINGULAR_MATRIX);
    }
}
