/*
 * Holds a set of intervals on the real line as a binary partition tree, where internal nodes are
 * cut by DirectedPoints and leaves carry a Boolean inside flag. The constructors build the tree
 * from bounds. computeRegion derives the measure and the centroid from the ordered intervals that
 * asList collects from the iterator. The public static helpers walk the internal nodes in
 * increasing abscissa, mapping each node's minus and plus children to before and after by the
 * direction of its point. That lets callers find interval starts and ends without flattening the
 * tree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A region of the line: a set of intervals, held as a partition tree cut by DirectedPoints.
 */
public class IntervalTree extends DecisionDiagram<Interval2, Interval2> implements Iterable<double[]> {

    /** The whole line. */
    public IntervalTree(double tolerance) {
        super(tolerance);
    }

    /** The interval [lower, upper]; either end may be infinite. */
    public IntervalTree(double lower, double upper, double tolerance) {
        super(buildTree(lower, upper, tolerance), tolerance);
    }

    public IntervalTree(IntervalNode<Interval2> tree, double tolerance) {
        super(tree, tolerance);
    }

    /**
     * Four cases. Both ends infinite gives a single TRUE leaf. Only the lower end infinite gives
     * one cut at upper, and only the upper end infinite gives one cut at lower. Otherwise the root
     * is cut at lower and its inner child is cut at upper, so lower 1 and upper 3 give two cuts,
     * two FALSE leaves and one TRUE leaf. A lower end counts as infinite only when negative, and
     * an upper end only when positive.
     */
    private static IntervalNode<Interval2> buildTree(double lower, double upper, double tolerance) {
        if (Double.isInfinite(lower) && lower < 0) {
            if (Double.isInfinite(upper) && upper > 0) {
                return new IntervalNode<Interval2>(Boolean.TRUE);
            }
            // The upper cut is a direct point and the lower cut is not, so the two ends of the
            // interval face opposite ways.
            Segment4<Interval2> upperCut = new DirectedPoint(new ScalarValue(upper), true, tolerance).toSegment();
            return new IntervalNode<Interval2>(upperCut, new IntervalNode<Interval2>(Boolean.FALSE),
                    new IntervalNode<Interval2>(Boolean.TRUE), null);
        }
        Segment4<Interval2> lowerCut = new DirectedPoint(new ScalarValue(lower), false, tolerance).toSegment();
        if (Double.isInfinite(upper) && upper > 0) {
            return new IntervalNode<Interval2>(lowerCut, new IntervalNode<Interval2>(Boolean.FALSE),
                    new IntervalNode<Interval2>(Boolean.TRUE), null);
        }
        Segment4<Interval2> upperCut = new DirectedPoint(new ScalarValue(upper), true, tolerance).toSegment();
        return new IntervalNode<Interval2>(lowerCut, new IntervalNode<Interval2>(Boolean.FALSE),
                new IntervalNode<Interval2>(upperCut, new IntervalNode<Interval2>(Boolean.FALSE),
                        new IntervalNode<Interval2>(Boolean.TRUE), null), null);
    }

    @Override
    public IntervalTree create(IntervalNode<Interval2> tree) {
        return new IntervalTree(tree, getTolerance());
    }

    @Override
    public void computeRegion() {
        IntervalNode<Interval2> root = getTree(false);
        // A single leaf is either the whole line or nothing, so the measure is infinite or zero
        // and no finite centroid exists.
        if (root.getCut() == null) {
            assignRegion(ScalarValue.NAN);
            setMeasure((Boolean) root.getAttribute() ? Double.POSITIVE_INFINITY : 0);
            return;
        }
        // The centroid is the width-weighted mean of the midpoints. For [0,2] and [4,6], size is 4
        // and sum is 2*1 + 2*5 = 12, giving 3.
        double size = 0;
        double sum = 0;
        for (Range range : asList()) {
            size += range.getWidth();
            sum += range.getWidth() * range.getMidpoint();
        }
        setMeasure(size);
        // An unbounded interval makes the size infinite, so no centroid exists.
        if (Double.isInfinite(size)) {
            assignRegion(ScalarValue.NAN);
        } else if (size > 0) {
            assignRegion(new ScalarValue(sum / size));
        } else {
            // A zero size means every interval is a single point, and the root cut's location is
            // taken as the region.
            assignRegion(((DirectedPoint) root.getCut().getHyperplane()).getLocation());
        }
    }

    /** The intervals, in increasing order. */
    public List<Range> asList() {
        // Ranges come in the order the iterator yields, one for each lower and upper pair.
        List<Range> list = new ArrayList<Range>();
        for (double[] a : this) {
            list.add(new Range(a[0], a[1]));
        }
        return list;
    }

    @Override
    public Iterator<double[]> iterator() {
        return new IntervalIterator(this);
    }

    /** The first internal node that starts or ends an interval, or null. */
    public static IntervalNode<Interval2> firstBoundary(IntervalTree tree) {
        IntervalNode<Interval2> node = tree.getTree(false);
        if (node.getCut() == null) {
            return null;
        }
        node = firstLeaf(tree, node).getParent();
        while (node != null && !(isIntervalStart(tree, node) || isIntervalEnd(tree, node))) {
            node = nextInternalNode(node);
        }
        return node;
    }

    /** The leaf of the sub-tree that holds the smallest abscissas. */
    public static IntervalNode<Interval2> firstLeaf(IntervalTree tree, IntervalNode<Interval2> root) {
        if (root.getCut() == null) {
            return root;
        }
        IntervalNode<Interval2> smallest = null;
        for (IntervalNode<Interval2> n = root; n != null; n = previousInternalNode(n)) {
            smallest = n;
        }
        return leafBefore(smallest);
    }

    /** The next internal node, in increasing abscissa, that starts or ends an interval, or null. */
    public static IntervalNode<Interval2> nextBoundary(IntervalTree tree, IntervalNode<Interval2> node) {
        IntervalNode<Interval2> next = nextInternalNode(node);
        while (next != null && !(isIntervalStart(tree, next) || isIntervalEnd(tree, next))) {
            next = nextInternalNode(next);
        }
        return next;
    }

    /**
     * A node starts an interval when the leaf just before its cut is outside and the leaf just
     * after is inside.
     */
    public static boolean isIntervalStart(IntervalTree tree, IntervalNode<Interval2> node) {
        return !(Boolean) leafBefore(node).getAttribute() && (Boolean) leafAfter(node).getAttribute();
    }

    public static boolean isIntervalEnd(IntervalTree tree, IntervalNode<Interval2> node) {
        return (Boolean) leafBefore(node).getAttribute() && !(Boolean) leafAfter(node).getAttribute();
    }

    /** The abscissa of the node's cut. */
    public static double boundaryValue(IntervalTree tree, IntervalNode<Interval2> node) {
        return ((DirectedPoint) node.getCut().getHyperplane()).getLocation().getValue();
    }

    /**
     * If the after child is internal, the next cut in order is the parent of the first leaf of
     * that subtree. Otherwise climb while the node is an after child; the parent of the first
     * ancestor that is a before child comes next, and null is returned past the last cut.
     */
    private static IntervalNode<Interval2> nextInternalNode(IntervalNode<Interval2> node) {
        if (childAfter(node).getCut() != null) {
            return leafAfter(node).getParent();
        }
        while (isAfterParent(node)) {
            node = node.getParent();
        }
        return node.getParent();
    }

    private static IntervalNode<Interval2> previousInternalNode(IntervalNode<Interval2> node) {
        if (childBefore(node).getCut() != null) {
            return leafBefore(node).getParent();
        }
        while (isBeforeParent(node)) {
            node = node.getParent();
        }
        return node.getParent();
    }

    /**
     * The leaf just before the cut: step to the before child, then keep taking after children
     * until a leaf is reached.
     */
    private static IntervalNode<Interval2> leafBefore(IntervalNode<Interval2> node) {
        node = childBefore(node);
        while (node.getCut() != null) {
            node = childAfter(node);
        }
        return node;
    }

    private static IntervalNode<Interval2> leafAfter(IntervalNode<Interval2> node) {
        node = childAfter(node);
        while (node.getCut() != null) {
            node = childBefore(node);
        }
        return node;
    }

    /**
     * False at the root, which has no parent, so the climbs in nextInternalNode and
     * previousInternalNode stop there.
     */
    private static boolean isBeforeParent(IntervalNode<Interval2> node) {
        IntervalNode<Interval2> parent = node.getParent();
        return parent != null && node == childBefore(parent);
    }

    private static boolean isAfterParent(IntervalNode<Interval2> node) {
        IntervalNode<Interval2> parent = node.getParent();
        return parent != null && node == childAfter(parent);
    }

    // smaller abscissas lie on the minus side of a direct point, larger on its plus side
    private static IntervalNode<Interval2> childBefore(IntervalNode<Interval2> node) {
        return isDirect(node) ? node.getMinus() : node.getPlus();
    }

    private static IntervalNode<Interval2> childAfter(IntervalNode<Interval2> node) {
        return isDirect(node) ? node.getPlus() : node.getMinus();
    }

    private static boolean isDirect(IntervalNode<Interval2> node) {
        return ((DirectedPoint) node.getCut().getHyperplane()).isDirect();
    }
}
