/*
 * Walks a region tree whose internal nodes carry boundary attributes and records one segment for
 * each interval left on each boundary facet, with its end points, its line, its node and the nodes
 * nearest those ends. Leaves add nothing. The facet on the first side keeps its line's direction,
 * while the second side's facet is stored with its ends, end nodes and line reversed. getEdges
 * returns the live list, which grows across visits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the boundary segments of a plane region from its tree with boundary attributes, each with
 * the tree nodes it starts and ends at, so that PolygonalRegion can chain them into rings.
 */
public class EdgeCollector implements IntervalNodeVisitor<NodeItem> {

    private final double tolerance;
    private final List<ChainNode2> edges = new ArrayList<ChainNode2>();

    public EdgeCollector(double tolerance) {
        this.tolerance = tolerance;
    }

    @Override
    public Order visitOrder(IntervalNode<NodeItem> node) {
        // Each internal node's contribution depends only on its own attribute, so the order only
        // decides the order of segments in the list.
        return Order.MINUS_SUB_PLUS;
    }

    @Override
    public void visitInternalNode(IntervalNode<NodeItem> node) {
        // The cast needs every internal node's attribute to be a BoundaryAttribute; either side is
        // null where that side has no boundary facet.
        BoundaryAttribute<NodeItem> attribute = (BoundaryAttribute<NodeItem>) node.getAttribute();
        if (attribute.getFirst() != null) {
            addContribution(attribute.getFirst(), node, attribute, false);
        }
        if (attribute.getSecond() != null) {
            addContribution(attribute.getSecond(), node, attribute, true);
        }
    }

    @Override
    public void visitLeafNode(IntervalNode<NodeItem> node) {
    }

    private void addContribution(Segment4<NodeItem> sub, IntervalNode<NodeItem> node, BoundaryAttribute<NodeItem> attribute, boolean reversed) {
        SplitBoundary line = (SplitBoundary) sub.getHyperplane();
        IntervalTree remaining = (IntervalTree) ((AbstractBoundary<NodeItem, Interval2>) sub).getRemainingRegion();
        // One segment per interval of the facet's remaining region; an infinite bound becomes a
        // null point, and so a null end node.
        for (Range range : remaining.asList()) {
            Vector2 start = Double.isInfinite(range.getLower()) ? null : line.toSpace(new ScalarValue(range.getLower()));
            Vector2 end = Double.isInfinite(range.getUpper()) ? null : line.toSpace(new ScalarValue(range.getUpper()));
            IntervalNode<NodeItem> startNode = selectClosest(start, attribute);
            IntervalNode<NodeItem> endNode = selectClosest(end, attribute);
            // For the second side, ends, end nodes and line are swapped, so an interval [0, 2]
            // gives a segment from the point at 2 to the point at 0.
            if (reversed) {
                edges.add(new ChainNode2(end, start, line.reverse(), node, endNode, startNode));
            } else {
                edges.add(new ChainNode2(start, end, line, node, startNode, endNode));
            }
        }
    }

    /** The splitting node whose cut passes nearest the point, if within the tolerance. */
    private IntervalNode<NodeItem> selectClosest(Vector2 point, BoundaryAttribute<NodeItem> attribute) {
        if (point == null) {
            return null;
        }
        IntervalNode<NodeItem> selected = null;
        double min = Double.POSITIVE_INFINITY;
        for (IntervalNode<NodeItem> candidate : attribute.getNodes()) {
            double distance = Math.abs(((SplitBoundary) candidate.getCut().getHyperplane()).getOffset(point));
            if (distance < min) {
                selected = candidate;
                min = distance;
            }
        }
        // The nearest cut counts only within tolerance, e.g. tolerance 1e-10 and best offset 1e-6
        // gives null; on equal distances the first candidate is kept.
        return min <= tolerance ? selected : null;
    }

    public List<ChainNode2> getEdges() {
        return edges;
    }
}
