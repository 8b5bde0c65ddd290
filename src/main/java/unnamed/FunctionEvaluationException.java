package unnamed;

/**
 * A function evaluated more often than its allowed count.
 */
public class FunctionEvaluationException extends MathException {

    private static final long serialVersionUID = 1L;

    private final Number max;

    public FunctionEvaluationException(Number max) {
        super(LocalizedFormats.MAX_ITERATIONS, max);
        this.max = max;
    }

    public Number getMax() {
        return max;
    }
}
