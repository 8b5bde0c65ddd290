package unnamed;

/**
 * A number that must be zero or above and is negative.
 */
public class NotPositiveException extends AbstractSampler {

    private static final long serialVersionUID = 1L;

    public NotPositiveException(Number value) {
        this(LocalizedFormats.NOT_POSITIVE, value);
    }

    public NotPositiveException(LocalizedName pattern, Number value) {
        super(pattern, value, Integer.valueOf(0), true);
    }
}
