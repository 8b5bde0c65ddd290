package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GraphNode {
    
    /** Owning hierarchy. */
    private final Vector2 owner;
    
    /** Leaving edge. */
    private BisectionNode outgoing;
    
    /** Arriving edge. */
    private BisectionNode incoming;
    
    /** Edges list. */
    private final List<SplitBoundary>  edges;

    /** Build a node and attach it to its owning hierarchy.
     * @param owner hierarchy owning the node
     */
    public GraphNode(final Vector2 owner) {
        this.owner      = owner;
        this.outgoing   = null;
        this.incoming   = null;
        this.edges      = new ArrayList<SplitBoundary>();
    }
    
    /** Get the owning hierarchy.
     * @return owning hierarchy
     */
    public Vector2 getOwner() {
        return owner;
    }
    
    /** Get the arriving edge.
     * @return arriving edge
     */
    public BisectionNode getIncoming() {
        return incoming;
    }

    /** Get the leaving edge.
     * @return leaving edge
     */
    public BisectionNode getOutgoing() {
        return outgoing;
    }

    /** Find a shared edge.
     * @param other other graph node to compare with
     * @return common edge between the instance and the other node or
     * null if nodes are not neighbours
     */
    public SplitBoundary findSharedEdge(final GraphNode other) {

        // check instance edges
        for (final SplitBoundary edge : edges) {

            // check other node edges
            for (final SplitBoundary otherEdge : other.edges) {
                if (edge == otherEdge) {
                    // we have found one of the common edges between this node and the other one
                    return edge;
                }
            }
        }

        return null;

    }

    /** Add an edge to this node.
     * @param node edge to add
     */
    public void addEdge(final SplitBoundary node) {
        this.edges.add(node);
    }

    /** Set the leaving arc.
     * @param node leaving arc
     */
    public void setOutgoing(final BisectionNode node) {
        outgoing = node;
        addEdge(node.getProblem());
    }

    /** Set the arriving arc.
     * @param node arriving arc
     */
    public void setIncoming(final BisectionNode node) {
        incoming = node;
        addEdge(node.getProblem());
    }

}
