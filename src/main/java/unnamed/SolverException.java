package unnamed;

/**
 * Thrown when a decomposition's solver cannot solve a system or invert its matrix.
 */
public class SolverException extends ContextualException {

    private static final long serialVersionUID = 1L;

    public SolverException(LocalizedName pattern, Object... args) {
        super(pattern, args);
    }
}
