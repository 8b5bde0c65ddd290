package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SplitSearchProblem
extends AbstractBoundary<NodeItem, Interval2>  {
    private static final double EPSILON = 1.0E-10;

    public SplitSearchProblem(PlanePoint start, PlanePoint end, double tolerance) {
        super(new SplitBoundary(start, end, tolerance),
              buildTree(start, end, tolerance));
    }

    private static IntervalTree buildTree(PlanePoint start,
                                          PlanePoint end,
                                          double tolerance) {
        SplitBoundary temp = new SplitBoundary(start, end, tolerance);

        return new IntervalTree(temp.project(start).getX(),
                                     temp.project(end).getX(),
                                     tolerance);
    }

    public List<BaseNode> getSubdivisions() {
        SplitBoundary splitter =
            (SplitBoundary) getHyperplane();
        List<Range> ranges =
            ((IntervalTree) getRemainingRegion()).asList();

        List<BaseNode> subdivisions = new ArrayList<BaseNode>(ranges.size());
        for (Range range : ranges) {
            PlanePoint start =
                splitter.toSpace(new LinePoint(range.getLower()));
            PlanePoint end =
                splitter.toSpace(new LinePoint(range.getUpper2()));

            subdivisions.add(new BaseNode(start, end, splitter));
        }

        return subdivisions;
    }

    @Deprecated
    public SplitSearchProblem(PlanePoint start, PlanePoint end) {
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

    @Override
    public SplitResult<NodeItem> split(final TagNames<NodeItem> splitter) {
        SplitBoundary spb = (SplitBoundary) getHyperplane();
        SplitBoundary spl = (SplitBoundary) splitter;

        PlanePoint bsp = spb.intersection(spl);

        final double tolerance = spb.getTolerance();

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

        final boolean splSign =
            MathUtils.sin(spb.getAngle() - spl.getAngle()) < 0;

        LinePoint abp = spb.project(bsp);
        Segment4 minusSplit =
            new DirectedPoint(abp, !splSign, tolerance).toSegment();
        Segment4 plusSplit =
            new DirectedPoint(abp, splSign, tolerance).toSegment();

        IntervalNode splitNode = getRemainingRegion().getTree(false).split(plusSplit);
        IntervalNode<NodeItem> minusTree;
        IntervalNode<NodeItem> plusTree;

        if (getRemainingRegion().isEmpty(splitNode.getMinus())) {
            minusTree = new IntervalNode<NodeItem>(Boolean.FALSE);
        } else {
            minusTree = new IntervalNode<NodeItem>(minusSplit,
                                                   new IntervalNode<NodeItem>(Boolean.FALSE),
                                                   splitNode.getMinus(),
                                                   null);
        }

        if (getRemainingRegion().isEmpty(splitNode.getPlus())) {
            plusTree = new IntervalNode<NodeItem>(Boolean.FALSE);
        } else {
            plusTree = new IntervalNode<NodeItem>(plusSplit,
                                                   new IntervalNode<NodeItem>(Boolean.FALSE),
                                                   splitNode.getPlus(),
                                                   null);
        }

        return new SplitResult<NodeItem>(new SplitSearchProblem(spb.copySelf(),
                                                                 new IntervalTree(minusTree, tolerance)),
                                          new SplitSearchProblem(spb.copySelf(),
                                                                 new IntervalTree(plusTree, tolerance)));

    }

    public PlanePoint findSplitPoint(final SplitSearchProblem other,
                                final boolean allowCrossChords) {
        SplitBoundary spb = (SplitBoundary) getHyperplane();
        SplitBoundary ospb =
            (SplitBoundary) other.getHyperplane();

        PlanePoint splitPoint = spb.intersection(ospb);

        if (splitPoint == null) {
            return null;
        }

        RegionLocation splitIntersection =
            getRemainingRegion().checkPoint(spb.project(splitPoint));
        RegionLocation otherSplitIntersection =
            other.getRemainingRegion().checkPoint(ospb.project(splitPoint));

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
