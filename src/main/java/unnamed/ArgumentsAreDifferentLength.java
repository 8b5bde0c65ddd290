/*
 * Passes the actual length and the expected length unchanged to DimensionMismatchException's
 * constructor.
 */
package unnamed;

/**
 * Arguments (arrays) whose lengths differ.
 */
public class ArgumentsAreDifferentLength extends DimensionMismatchException {

    private static final long serialVersionUID = 1L;

    public ArgumentsAreDifferentLength(int wrong, int expected) {
        super(wrong, expected);
    }
}
