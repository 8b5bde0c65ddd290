package unnamed;

import java.util.Comparator;

/**
 * Orders brackets by the time of their crossing, in the direction of the integration.
 * @param <T> the type of the field elements
 */
public class BracketComparator<T extends FieldElement2<T>> implements Comparator<BracketSearch<T>> {

    public final AbstractOptimizer2<T> owner;

    /** +1 forward, -1 backward. */
    public final int direction;

    public BracketComparator(AbstractOptimizer2<T> owner, int direction) {
        this.owner = owner;
        this.direction = direction;
    }

    @Override
    public int compare(BracketSearch<T> a, BracketSearch<T> b) {
        return direction * Double.compare(a.getResult().getReal(), b.getResult().getReal());
    }
}
