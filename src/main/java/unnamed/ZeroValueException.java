package unnamed;

/**
 * A zero where a value other than zero is needed.
 */
public class ZeroValueException extends IllegalNumberException {

    private static final long serialVersionUID = 1L;

    public ZeroValueException() {
        super(LocalizedFormats.ZERO_DENOMINATOR, 0);
    }
}
