package unnamed;

/**
 * Fewer samples than a computation needs.
 */
public class TooFewSamplesException extends NullArgumentException {

    private static final long serialVersionUID = 1L;

    public TooFewSamplesException() {
        super(LocalizedFormats.INSUFFICIENT_DATA);
    }
}
