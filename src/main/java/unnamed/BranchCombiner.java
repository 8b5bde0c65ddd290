package unnamed;

/**
 * Combines nodes depending on the flag of the first node.
 */

public class BranchCombiner implements SegmentCombiner {

    /** The context passed to each branch spec. */
    public final Equivalence context;

    private BranchCombiner(Equivalence context) {
        this.context = context;
    }

    /**
     * Constructor with properties.
     *
     * @param fixture the context passed to each branch spec
     * @param options  unused
     */
    public BranchCombiner(Equivalence fixture, BranchOptions options) {
        this(fixture);
    }

    @Override
    public IntervalNode combine(
            IntervalNode startNode,
            IntervalNode endNode,
            IntervalNode midNode,
            boolean userContent,
            boolean reversed) {
        boolean isDown = (Boolean) startNode.getAttribute();
        if (isDown) {
            endNode.insertInTree(midNode, userContent, new BranchSpec(context, true));
            return endNode;
        }
        startNode.insertInTree(midNode, userContent, new BranchSpec(context, false));
        return startNode;
    }
}
