package unnamed;

/**
 * Mends a node whose cut vanished during a merge of trees (BranchCombiner) by making it a leaf, inside
 * or outside as given.
 */
public class BranchSpec<S extends Bound> implements IntervalNodeTransformer<S> {

    /** The factory whose merge this handler serves. */
    public final Equivalence<S> context;
    private final boolean inside;

    public BranchSpec(Equivalence<S> context, boolean inside) {
        this.context = context;
        this.inside = inside;
    }

    @Override
    public IntervalNode<S> transform(IntervalNode<S> node) {
        return new IntervalNode<S>(inside);
    }
}
