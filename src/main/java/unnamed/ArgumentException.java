/*
 * Exception carrying the count that went past its maximum, kept in value for getValue.
 */
package unnamed;

/**
 * A count that passed its allowed maximum.
 */
public class ArgumentException extends MathException {

    private static final long serialVersionUID = 1L;

    private final Number value;

    /**
     * Without a pattern, the message uses LocalizedFormats.MAX_ITERATIONS.
     */
    public ArgumentException(Number value) {
        this(LocalizedFormats.MAX_ITERATIONS, value);
    }

    public ArgumentException(LocalizedName pattern, Number value) {
        super(pattern, value);
        this.value = value;
    }

    public Number getValue() {
        return value;
    }
}
