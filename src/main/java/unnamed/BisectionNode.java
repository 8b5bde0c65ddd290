/*
 * Links two GraphNodes along a SplitBoundary, and constructing one has side effects: it registers
 * itself as the left node's outgoing link and the right node's incoming link. split cuts this link
 * where another boundary crosses it, creating a new node there with two links that inherit this
 * link's result.
 */
package unnamed;

public class BisectionNode {
    private final SplitBoundary problem;

    private final GraphNode left;
    private final GraphNode right;

    private IntervalNode<NodeItem> result;

    public IntervalNode<NodeItem> getResult() {
        return result;
    }

    public GraphNode getLeft() {
        return left;
    }

    /**
     * The new node sits at the intersection of the two boundaries and gets bsp as an edge; lower
     * and upper register themselves on left, newNode and right through their constructors, so the
     * endpoints are relinked as a side effect.
     */
    public GraphNode split(final SplitBoundary bsp) {
        GraphNode newNode = new GraphNode(problem.intersection(bsp));
        newNode.addEdge(bsp);

        BisectionNode lower = new BisectionNode(left, newNode, problem);
        BisectionNode upper = new BisectionNode(newNode, right, problem);

        lower.result = result;
        upper.result = result;

        return newNode;
    }

    public SplitBoundary getProblem() {
        return problem;
    }

    public void setResult(final IntervalNode<NodeItem> result) {
        this.result = result;
    }

    public GraphNode getRight() {
        return right;
    }

    public BisectionNode(final GraphNode left,
                         final GraphNode right,
                         final SplitBoundary problem) {
        this.left = left;
        this.right = right;
        this.problem = problem;
        this.result = null;

        left.setOutgoing(this);
        right.setIncoming(this);
    }
}
