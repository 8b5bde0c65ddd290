package unnamed;

/**
 * A number below its lower bound, under the name that the maths classes throw.
 */
public class AbstractSampler extends NumberIsTooSmallException {

    private static final long serialVersionUID = 1L;

    public AbstractSampler(Number wrong, Number min, boolean boundIsAllowed) {
        super(wrong, min, boundIsAllowed);
    }

    public AbstractSampler(LocalizedName pattern, Number wrong, Number min, boolean boundIsAllowed) {
        super(pattern, wrong, min, boundIsAllowed);
    }
}
