/*
 * Represents a set of segments on one 2D line: a SplitBoundary for the line plus an IntervalTree
 * of ranges in the line's own 1D coordinate. buildTree maps the end points into that coordinate,
 * and getSubdivisions maps the ranges back to BaseNode segments. split cuts the set by another
 * line into plus and minus parts, and findSplitPoint tests whether two such sets cross.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SplitSearchProblem
extends AbstractBoundary<NodeItem, Interval2>  {
    private static final double EPSILON = 1.0E-10;

    public SplitSearchProblem(Vector2 start, Vector2 end, double tolerance) {
        super(new SplitBoundary(start, end, tolerance),
              buildTree(start, end, tolerance));
    }

    /**
     * Static because it runs inside the super(...) arguments before this object exists; it builds
     * a temporary boundary only to convert start and end into the line's coordinate.
     */
    private static IntervalTree buildTree(Vector2 start,
                                          Vector2 end,
                                          double tolerance) {
        SplitBoundary temp = new SplitBoundary(start, end, tolerance);

        return new IntervalTree(temp.toSubSpace(start).getValue(),
                                     temp.toSubSpace(end).getValue(),
                                     tolerance);
    }

    /**
     * One BaseNode per range, in the tree's list order, each sharing this object's splitter; an
     * empty region yields an empty list.
     */
    public List<BaseNode> getSubdivisions() {
        SplitBoundary splitter =
            (SplitBoundary) getHyperplane();
        List<Range> ranges =
            ((IntervalTree) getRemainingRegion()).asList();

        List<BaseNode> subdivisions = new ArrayList<BaseNode>(ranges.size());
        for (Range range : ranges) {
            Vector2 start =
                splitter.toSpace(new ScalarValue(range.getLower()));
            Vector2 end =
                splitter.toSpace(new ScalarValue(range.getUpper2()));

            subdivisions.add(new BaseNode(start, end, splitter));
        }

        return subdivisions;
    }

    /**
     * Keeps the old two-argument form, using a tolerance of 1e-10.
     */
    @Deprecated
    public SplitSearchProblem(Vector2 start, Vector2 end) {
        this(start, end, 1e-10);
    }

    public SplitSearchProblem(BaseNode node) {
        super(node.getLine(),
              buildTree(node.getStart(),
                        node.getEnd(),
                        node.getLine().getTolerance()));
    }

    public SplitSearchProblem(TagNames<NodeItem> bsp,
                              Frame2<Interval2> tree) {
        super(bsp, tree);
    }

    @Override
    public AbstractBoundary<NodeItem, Interval2>
    build(final TagNames<NodeItem> bsp,
                Frame2<Interval2> tree) {
        return new SplitSearchProblem(bsp, tree);
    }

    /**
     * The result lists the plus part first and the minus part second; either may be null when
     * nothing lies on that side.
     */
    @Override
    public SplitResult<NodeItem> split(final TagNames<NodeItem> splitter) {
        SplitBoundary spb = (SplitBoundary) getHyperplane();
        SplitBoundary spl = (SplitBoundary) splitter;

        Vector2 bsp = spb.intersection(spl);

        final double tolerance = spb.getTolerance();

        // With no intersection the lines are parallel, so the whole set lies on one side according
        // to its offset from the splitter: with tolerance 1e-10, an offset of 0.5 gives the plus
        // side, -0.5 the minus side, and an offset within ±tolerance (coincident lines) gives
        // neither.
        if (bsp == null) {
            final double spos = spl.getOffset(spb);

            if (spos < -tolerance) {
                return new SplitResult<NodeItem>(null, this);
            } else if (spos > tolerance) {
                return new SplitResult<NodeItem>(this, null);
            } else {
                return new SplitResult<NodeItem>(null, null);
            }
        }

        // The sign of sin(angle difference) decides which direction along this line counts as the
        // minus side; the two DirectedPoints share the crossing coordinate and face opposite ways.
        final boolean splSign =
            MathUtils.sin(spb.getAngle() - spl.getAngle()) < 0;

        ScalarValue abp = spb.toSubSpace(bsp);
        Segment4 minusSplit =
            new DirectedPoint(abp, splSign, tolerance).toSegment();
        Segment4 plusSplit =
            new DirectedPoint(abp, !splSign, tolerance).toSegment();

        // The region's tree is cut at the crossing; each side becomes a leaf holding Boolean.FALSE
        // when empty, or otherwise is paired with a FALSE leaf under its own cut, so that side's
        // subset is bounded at the crossing.
        IntervalNode splitNode = getRemainingRegion().getTree(false).split(minusSplit);
        IntervalNode<Interval2> minusTree;
        IntervalNode<Interval2> plusTree;

        if (getRemainingRegion().isEmpty(splitNode.getMinus())) {
            minusTree = new IntervalNode<Interval2>(Boolean.FALSE);
        } else {
            minusTree = new IntervalNode<Interval2>(minusSplit,
                                                   new IntervalNode<Interval2>(Boolean.FALSE),
                                                   splitNode.getMinus(),
                                                   null);
        }

        if (getRemainingRegion().isEmpty(splitNode.getPlus())) {
            plusTree = new IntervalNode<Interval2>(Boolean.FALSE);
        } else {
            plusTree = new IntervalNode<Interval2>(plusSplit,
                                                   new IntervalNode<Interval2>(Boolean.FALSE),
                                                   splitNode.getPlus(),
                                                   null);
        }

        return new SplitResult<NodeItem>(new SplitSearchProblem(spb.duplicate(),
                                                                 new IntervalTree(plusTree, tolerance)),
                                          new SplitSearchProblem(spb.duplicate(),
                                                                 new IntervalTree(minusTree, tolerance)));

    }

    /**
     * Returns the crossing of the two lines only when it lies in both remaining regions; parallel
     * lines give null. With allowCrossChords, a point on a region's boundary, such as a shared end
     * point, is accepted; without it, both regions must hold the point strictly inside.
     */
    public Vector2 findSplitPoint(final SplitSearchProblem other,
                                final boolean allowCrossChords) {
        SplitBoundary spb = (SplitBoundary) getHyperplane();
        SplitBoundary ospb =
            (SplitBoundary) other.getHyperplane();

        Vector2 splitPoint = spb.intersection(ospb);

        if (splitPoint == null) {
            return null;
        }

        RegionLocation splitIntersection =
            getRemainingRegion().checkPoint(spb.toSubSpace(splitPoint));
        RegionLocation otherSplitIntersection =
            other.getRemainingRegion().checkPoint(ospb.toSubSpace(splitPoint));

        if (allowCrossChords) {
            if (splitIntersection != RegionLocation.OUTSIDE &&
                otherSplitIntersection != RegionLocation.OUTSIDE) {
                return splitPoint;
            }
            return null;
        } else {
            if (splitIntersection == RegionLocation.INSIDE &&
                otherSplitIntersection == RegionLocation.INSIDE) {
                return splitPoint;
            }
            return null;
        }

    }

}
