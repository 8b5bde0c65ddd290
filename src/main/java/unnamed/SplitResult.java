package unnamed;

/**
 * The parts of a sub-hyperplane on the plus and the minus side of a hyperplane; either may be null.
 *
 * @param <S> the space
 */
public class SplitResult<S extends Bound> {

    private final Segment4<S> plus;
    private final Segment4<S> minus;

    public SplitResult(Segment4<S> plus, Segment4<S> minus) {
        this.plus = plus;
        this.minus = minus;
    }

    public Segment4<S> getPlus() {
        return plus;
    }

    public Segment4<S> getMinus() {
        return minus;
    }

    /** PLUS or MINUS if the whole part lies on one side, BOTH if it is cut, ON if it lies in the hyperplane. */
    public Mode getSide() {
        if (plus != null && !plus.isEmpty()) {
            return minus != null && !minus.isEmpty() ? Mode.BOTH : Mode.PLUS;
        }
        return minus != null && !minus.isEmpty() ? Mode.MINUS : Mode.ON;
    }
}
