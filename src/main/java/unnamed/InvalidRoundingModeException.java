package unnamed;

/**
 * A number on the wrong side of a bound that the message names.
 */
public class InvalidRoundingModeException extends IllegalNumberException {

    private static final long serialVersionUID = 1L;

    private final Number bound;

    public InvalidRoundingModeException(LocalizedName pattern, Number wrong, Number bound) {
        super(pattern, wrong, bound);
        this.bound = bound;
    }

    public Number getBound() {
        return bound;
    }
}
