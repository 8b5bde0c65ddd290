package unnamed;

/**
 * Two arrays whose sizes differ.
 */
public class SizeMismatchException extends DimensionMismatchException {

    private static final long serialVersionUID = 1L;

    public SizeMismatchException(int wrong, int expected) {
        super(wrong, expected);
    }
}
