package unnamed;

/**
 * Combines nodes depending on the flag of the first node.
 */

public class BranchCombiner implements SegmentCombiner {

    /** The context passed to each branch spec. */
    public final ExecutionContext context;

    private BranchCombiner(ExecutionContext context) {
        this.context = context;
    }

    /**
     * Constructor with properties.
     *
     * @param fixture the context passed to each branch spec
     * @param options  unused
     */
    public BranchCombiner(ExecutionContext fixture, BranchOptions options) {
        this(fixture);
    }

    @Override
    public IntervalNode combine(
            IntervalNode startNode,
            IntervalNode endNode,
            IntervalNode midNode,
            boolean userContent,
            boolean reversed) {
        boolean isDown = (Boolean) startNode.getFlag();
        if (isDown) {
            endNode.gather(midNode, userContent, new BranchSpec(context, true));
            return endNode;
        }
        startNode.gather(midNode, userContent, new BranchSpec(context, false));
        return startNode;
    }
}
