package unnamed;

/**
 * A number that is below the smallest one allowed, as a {@link NumberIsTooSmallException}.
 */
public class NumberTooSmallException extends NumberIsTooSmallException {

    private static final long serialVersionUID = 1L;

    /**
     * @param wrong the number
     * @param min the smallest number allowed
     * @param boundIsAllowed whether min itself is allowed
     */
    public NumberTooSmallException(Number wrong, Number min, boolean boundIsAllowed) {
        super(wrong, min, boundIsAllowed);
    }
}
