package unnamed;

/**
 * An algorithm that did not converge.
 */
public class ConvergenceException extends MathException {

    private static final long serialVersionUID = 1L;

    public ConvergenceException() {
        super(LocalizedFormats.NOT_CONVERGED);
    }
}
