package unnamed;

/**
 * An iteration count that passed its allowed maximum.
 */
public class LimitExceededException extends ArgumentException {

    private static final long serialVersionUID = 1L;

    public LimitExceededException(Number max) {
        super(LocalizedFormats.MAX_ITERATIONS, max);
    }
}
