package unnamed;

/**
 * A number that lies outside of a range, as a {@link RangeException}.
 */
public class OutOfRangeException extends RangeException {

    private static final long serialVersionUID = 1L;

    public OutOfRangeException(Number wrong, Number lo, Number hi) {
        super(wrong, lo, hi);
    }
}
