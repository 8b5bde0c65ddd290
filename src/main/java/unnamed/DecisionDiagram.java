/*
 * Represents a region as a binary tree of IntervalNode objects: a node with no segment is a leaf
 * whose Boolean value marks inside (true) or outside (false), while a node with a segment splits
 * space, sending the plus side to its right child and the minus side to its left. Emptiness, point
 * location and segment restriction all recurse through this tree, and map builds a transformed
 * copy of it. getRegion and getMeasure call the subclass's computeRegion while region is still
 * null, so that method fills both through assignRegion and setMeasure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public abstract class DecisionDiagram<S extends Bound, T extends Bound> implements Frame2<S> {

    /**
     * Cached region; null means computeRegion has not stored one yet.
     */
    private Point<S> region;
    /**
     * Trusted by getMeasure only once region is non-null, because region is what marks the cache
     * as filled.
     */
    private double measure;
    private IntervalNode<S> root;
    /**
     * Passed to IntervalNode.restrict whenever a point is located.
     */
    private final double tolerance;

    public DecisionDiagram(double tolerance) {
        // A lone true leaf, meaning the region covers all space.
        this.root = new IntervalNode<S>(true);
        this.tolerance = tolerance;
    }
    
    public DecisionDiagram(IntervalNode<S> root, double tolerance) {
        // Adopts the given node as root, so later changes to that node show up in this diagram.
        this.root = root;
        this.tolerance = tolerance;
    }
    public DecisionDiagram(TagNames<S>[] segments, double tolerance) {
        this.tolerance = tolerance;
        // No segments gives an empty region, a single false leaf.
        if (segments == null || segments.length == 0) {
            this.root = new IntervalNode<S>(false);
        } else {
            root = (IntervalNode<S>)segments[0].toFrame().getTree(false);
            IntervalNode<S> node = root;
            node.setValue(true);
            // Each limit the current node accepts turns that node into an inner node with a false
            // right child, and the walk moves on to its left child, which becomes the new true
            // leaf.
            for (TagNames<S> limit : segments) {
                if (node.contains(limit)) {
                    node.setValue(null);
                    node.getRight().setValue(false);
                    node = node.getLeft();
                    node.setValue(true);
                }
            }
        }
    }

    public DecisionDiagram(Collection<Segment4<S>> regions, double tolerance) {
        this.tolerance = tolerance;
        // Unlike the array constructor, an empty collection gives a full region.
        if (regions.size() == 0) {
            root = new IntervalNode<S>(true);
        } else {
            // The TreeSet orders regions with NodeOrder and drops any region that compares equal
            // to one already present.
            TreeSet<Segment4<S>> set = new TreeSet<Segment4<S>>(new NodeOrder<S>(this));
            set.addAll(regions);
            root = new IntervalNode<S>();
            buildTree(root, set);
            // The listener is attached only after the whole tree has been built.
            root.setListener(new StateUpdater<S>(this));
        }
    }

    public double getTolerance() {
        return tolerance;
    }

    public Frame2<S> wrap(IntervalNode<S> subtree) {
        return create(subtree);
    }

    public RegionLocation checkPoint(IntervalNode<S> node, FieldElement<S> frame) {
        return checkPoint(node, (Point<S>) frame);
    }

    public IntervalNode<S> getTree(boolean listen) {
        // A ChildCollector is attached only when one is asked for and the root is an inner node
        // whose value is still unset; the live root is returned, not a copy.
        if(listen && root.getSegment() != null && root.getValue() == null) {
            ChildCollector<S> listener = new ChildCollector<S>();
            root.setListener(listener);
        }
        return root;
    }

    public abstract DecisionDiagram<S, T> create(IntervalNode<S> tree);
    public abstract void computeRegion();

    public Point<S> getRegion() {
        if(region == null) {
            computeRegion();
        }
        return region;
    }

    public double getMeasure() {
        // The cache check uses region, not measure, so a measure of zero is not recomputed.
        if(this.region == null){
            computeRegion();
        }
        return measure;
    }

    public double computeMeasure() {
        BoundaryAccumulator<S> collector = new BoundaryAccumulator<S>();
        // getTree(true) may attach a ChildCollector first; the accumulator then replaces it, and
        // its total is returned.
        getTree(true).setListener(collector);
        return collector.total();
    }

    public RegionResult<S>collect(Point<S> region) {
        RegionBuilder<S> collector = new RegionBuilder<S>(this, region);
        getTree(true).setListener(collector);
        return collector.build();
    }

    public Segment4<S> restrictTo(Segment4<S> segment) {
        return restrictSegment(this.root, segment);
    }

    public boolean isEmpty() {
        return isEmpty(this.root);
    }

    public boolean isSubsetOf(Frame2<S> frame) {
        // frame counts as a subset when the Equivalence check of frame against this gives an empty
        // result.
        return new Equivalence<S>().check(frame, this).isEmpty();
    }

    public boolean isFull() {
        return isFull(this.root);
    }

    /**
     * Leaf values must be non-null Booleans because they are unboxed; an inner node is empty only
     * when both subtrees are, so leaves false and true give not empty.
     */
    public boolean isEmpty(IntervalNode<S> node) {
        if(node.getSegment() == null) {
            return !(Boolean) node.getValue();
        } else {
            return isEmpty(node.getLeft()) && isEmpty(node.getRight());
        }
    }

    /**
     * Mirror of isEmpty: a node is full only when every leaf below it is true.
     */
    public boolean isFull(IntervalNode<S> node) {
        if(node.getSegment() == null) {
            return (Boolean) node.getValue();
        } else {
            return isFull(node.getLeft()) && isFull(node.getRight());
        }
    }

    public DecisionDiagram<S, T> map(CoordinateTransform<S, T> factory) {
        // Maps each source node to its copy so that the second pass can relink the node lists held
        // in boundary attributes.
        Map<IntervalNode<S>, IntervalNode<S>> nodeMap = new HashMap<IntervalNode<S>, IntervalNode<S>>();
        IntervalNode<S> result = mapNode(getTree(false), factory, nodeMap);
        // This pass runs only after the whole tree is mapped, because an attribute may list nodes
        // from anywhere in the tree; each listed source node is replaced by its copy in the target
        // attribute's fresh list.
        for(Map.Entry<IntervalNode<S>, IntervalNode<S>> entry:nodeMap.entrySet()) {
            if(entry.getKey().getSegment() != null) {
                BoundaryAttribute<S> sourceResult = (BoundaryAttribute<S>) entry.getKey().getValue();
                if(sourceResult != null) {
                    BoundaryAttribute<S> targetResult = (BoundaryAttribute<S>) entry.getValue().getValue();
                    for(IntervalNode<S> sourceNode:sourceResult.getNodes()) {
                        IntervalNode<S> targetNode = nodeMap.get(sourceNode);
                        targetResult.getNodes().add(targetNode);
                    }
                }
            }
        }
        return create(result);
    }
    
    public DecisionDiagram<S, T> copy() {
        return this.create(this.root.copy());
    }

    public Frame2<S> toFrame() {
        return copy();
    }

    public RegionLocation checkPoint(Point<S> node) {
        return checkPoint(getTree(false), node);
    }

    public RegionLocation checkPoint(FieldElement<S> node) {
        return checkPoint((Point<S>) node);
    }

    public RegionLocation checkPoint(IntervalNode<S> x, Point<S> p) {
        // The node is first narrowed by restrict using the tolerance; a leaf then gives INSIDE or
        // OUTSIDE, while an inner node compares both children, so INSIDE on the left and OUTSIDE
        // on the right yields BOUNDARY.
        x = x.restrict(p, tolerance);
        RegionLocation val;
        if(x.getSegment() == null) {
            val = ((Boolean) x.getValue()).booleanValue() ? RegionLocation.INSIDE : RegionLocation.OUTSIDE;
        } else {
            RegionLocation leftValue = checkPoint(x.getLeft(), p);
            RegionLocation rightValue = checkPoint(x.getRight(), p);
            if(leftValue == rightValue) {
                val = leftValue;
            } else {
                val = RegionLocation.BOUNDARY;
            }
        }
        return val;
    }

    /**
     * The checker propagates the argument's segment from the root and records which sides it
     * reached: both sides give BOTH, one side gives LEFT or RIGHT, and neither gives NONE.
     */
    @Deprecated
    public Mode classify(TagNames<S> a) {
        TraversalChecker<S> checker = new TraversalChecker<S>(this);
        IntervalNode<S> node = root;
        checker.propagate(node, a.toSegment());
        Mode result;
        if(checker.isLeftFound()) {
            if(checker.isRightFound()) {
                result = Mode.BOTH;
            } else {
                result = Mode.LEFT;
            }
        } else {
            if(checker.isRightFound()) {
                result = Mode.RIGHT;
            } else {
                result = Mode.NONE;
            }
        }
        return result;
    }

    /**
     * Returns the part of seg that lies in true leaves, or null when no part does; a true leaf
     * yields a copy of seg and a false leaf yields null.
     */
    private Segment4<S> restrictSegment(IntervalNode<S> node, Segment4<S> seg) {
        if(node.getSegment() == null) {
            if(((Boolean) node.getValue()).booleanValue()) {
                return seg.copy();
            } else {
                return null;
            }
        } else {
            TagNames<S> split = node.getSegment().getHyperplane();
            SplitResult<S> regionsAroundSplit = seg.split(split);
            // A segment crossing the split is handled piecewise, the plus piece through the right
            // child and the minus piece through the left, and the non-null results are unioned.
            if(regionsAroundSplit.getPlus() != null) {
                if(regionsAroundSplit.getMinus() != null) {
                    Segment4<S> rightSegment = restrictSegment(node.getRight(), regionsAroundSplit.getPlus());
                    Segment4<S> leftSegment = restrictSegment(node.getLeft(), regionsAroundSplit.getMinus());
                    Segment4<S> result;
                    if(rightSegment == null) {
                        result = leftSegment;
                    } else {
                        if(leftSegment == null) {
                            result = rightSegment;
                        } else {
                            result = rightSegment.union(leftSegment);
                        }
                    }
                    return result;
                } else {
                    return restrictSegment(node.getRight(), seg);
                }
            } else {
                if(regionsAroundSplit.getMinus() != null) {
                    return restrictSegment(node.getLeft(), seg);
                } else {
                    // With neither side non-null, the segment goes through the left subtree first,
                    // and whatever remains then goes through the right.
                    return restrictSegment(node.getRight(), restrictSegment(node.getLeft(), seg));
                }
            }
        }
    }

    /**
     * Picks the first segment whose hyperplane this node accepts as its split, then hands out the
     * segments that follow it: plus sides go right, minus sides go left, and a crossing segment is
     * cut into both, while any other side adds nothing.
     */
    private void buildTree(IntervalNode<S> pNode, Collection<Segment4<S>> segments) {
        TagNames<S> bound = null;
        Iterator<Segment4<S>> segmentIter = segments.iterator();
        while (bound == null && segmentIter.hasNext()) {
            Segment4<S> segment;
            segment = segmentIter.next();
            bound = segment.getHyperplane();
            if (!pNode.contains(bound.duplicate())) {
                bound = null;
            }
        }
        // If no segment follows the chosen one, or none was accepted, this node is left as it is.
        if (!segmentIter.hasNext()) {
            return;
        }
        Collection<Segment4<S>> rightSegments = new ArrayList<Segment4<S>>();
        Collection<Segment4<S>> leftSegments = new ArrayList<Segment4<S>>();
        while (segmentIter.hasNext()) {
            Segment4<S> segment = segmentIter.next();
            SplitResult<S> split = segment.split(bound);
            switch (split.getSide()) {
                case PLUS:
                    rightSegments.add(segment);
                    break;
                case MINUS:
                    leftSegments.add(segment);
                    break;
                case BOTH:
                    rightSegments.add(split.getPlus());
                    leftSegments.add(split.getMinus());
                    break;
            }
        }
        buildTree(pNode.getRight(), rightSegments);
        buildTree(pNode.getLeft(), leftSegments);
    }

    /**
     * Leaves keep their value; inner nodes map their segment and both attribute segments, and each
     * new attribute gets an empty node list that map fills in afterward.
     */
    private IntervalNode<S> mapNode(IntervalNode<S> node, CoordinateTransform<S, T> mapping, Map<IntervalNode<S>, IntervalNode<S>> nodeMap) {
        IntervalNode<S> targetNode;
        if(node.getSegment() == null) {
            targetNode = new IntervalNode<S>(node.getValue());
        } else {
            Segment4 nodeSeg = node.getSegment();
            nodeSeg = ((AbstractBoundary)nodeSeg).map(mapping);
            BoundaryAttribute result = (BoundaryAttribute)node.getValue();
            if(result != null) {
                Segment4 safeSegment;
                if(result.getFirst() == null) {
                    safeSegment = null;
                } else {
                    safeSegment = ((AbstractBoundary)result.getFirst()).map(mapping);
                }
                Segment4 unsafeSegment;
                if(result.getSecond() == null) {
                    unsafeSegment = null;
                } else {
                    unsafeSegment = ((AbstractBoundary)result.getSecond()).map(mapping);
                }
                result = new BoundaryAttribute(safeSegment, unsafeSegment, new ArrayList());
            }
            // Both children are mapped recursively before this node is recorded, so nodeMap holds
            // every node of the subtree on return.
            targetNode = new IntervalNode<S>(nodeSeg, mapNode(node.getRight(), mapping, nodeMap), mapNode(node.getLeft(), mapping, nodeMap), result);
        }
        nodeMap.put(node, targetNode);
        return targetNode;
    }

    /**
     * Set the measure of the region.
     * @param measure The measure of the region.
     */
    public void setMeasure(double measure) {
        this.measure = measure;
    }

    /**
     * Set the region information.
     * @param region The region.
     */
    public void assignRegion(Point<S> region) {
        this.region = region;
    }

    public void setRegion(FieldElement<S> region) {
        // The cast means any FieldElement passed here must be a Point.
        assignRegion((Point<S>)region);
    }
}
