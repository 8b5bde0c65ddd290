package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * A region of the circle: a set of arcs, held as a partition tree cut by ArcLimits, whose angles lie
 * in [0, 2π).
 */
public class ArcSet extends DecisionDiagram<Wrapper3, Wrapper3> {

    private static final double TWO_PI = 2 * Math.PI;

    /** The whole circle. */
    public ArcSet(double tolerance) {
        super(tolerance);
    }

    /** The arc from lower to upper; the whole circle if they span a full turn. */
    public ArcSet(double lower, double upper, double tolerance) {
        super(buildTree(lower, upper, tolerance), tolerance);
    }

    public ArcSet(IntervalNode<Wrapper3> tree, double tolerance) {
        super(tree, tolerance);
    }

    private static IntervalNode<Wrapper3> buildTree(double lower, double upper, double tolerance) {
        if (lower == upper || upper - lower >= TWO_PI) {
            return new IntervalNode<Wrapper3>(Boolean.TRUE);
        } else if (lower > upper) {
            throw new IllegalArgumentException();
        }
        double normalizedLower = new CirclePoint(lower).getAngle();
        double normalizedUpper = normalizedLower + (upper - lower);
        Segment4<Wrapper3> lowerCut = new ArcLimit(new CirclePoint(normalizedLower), false, tolerance).toSegment();
        if (normalizedUpper < TWO_PI) {
            // an arc that starts after 0 and ends before 2π (an end at 2π is the point 0, so wraps)
            Segment4<Wrapper3> upperCut = new ArcLimit(new CirclePoint(normalizedUpper), true, tolerance).toSegment();
            return new IntervalNode<Wrapper3>(lowerCut, new IntervalNode<Wrapper3>(Boolean.FALSE),
                    new IntervalNode<Wrapper3>(upperCut, new IntervalNode<Wrapper3>(Boolean.FALSE),
                            new IntervalNode<Wrapper3>(Boolean.TRUE), null), null);
        }
        // an arc that wraps around 2π, or ends there
        Segment4<Wrapper3> upperCut = new ArcLimit(new CirclePoint(normalizedUpper - TWO_PI), true, tolerance).toSegment();
        return new IntervalNode<Wrapper3>(lowerCut,
                new IntervalNode<Wrapper3>(upperCut, new IntervalNode<Wrapper3>(Boolean.FALSE),
                        new IntervalNode<Wrapper3>(Boolean.TRUE), null),
                new IntervalNode<Wrapper3>(Boolean.TRUE), null);
    }

    @Override
    public ArcSet create(IntervalNode<Wrapper3> tree) {
        return new ArcSet(tree, getTolerance());
    }

    @Override
    public void computeRegion() {
        IntervalNode<Wrapper3> root = getTree(false);
        if (root.getCut() == null) {
            assignRegion(CirclePoint.NaN);
            setMeasure((Boolean) root.getAttribute() ? TWO_PI : 0);
            return;
        }
        double size = 0;
        double sum = 0;
        for (double[] a : asList()) {
            double length = a[1] - a[0];
            size += length;
            sum += length * (a[0] + a[1]);
        }
        setMeasure(size);
        if (size >= TWO_PI) {
            assignRegion(CirclePoint.NaN);
        } else if (size > 0) {
            assignRegion(new CirclePoint(sum / (2 * size)));
        } else {
            assignRegion(((ArcLimit) root.getCut().getHyperplane()).getLocation());
        }
    }

    /**
     * The arcs, as {lower, upper} pairs in increasing order, each lower angle in [0, 2π); an arc that
     * wraps around 2π comes last, its upper angle above 2π.
     */
    public List<double[]> asList() {
        List<double[]> arcs = new ArrayList<double[]>();
        TreeSet<Double> limits = new TreeSet<Double>();
        collectLimits(getTree(false), limits);
        if (limits.isEmpty()) {
            if ((Boolean) getTree(false).getAttribute()) {
                arcs.add(new double[] {0, TWO_PI});
            }
            return arcs;
        }
        List<Double> c = new ArrayList<Double>(limits);
        for (int i = 0; i < c.size(); i++) {
            double start = c.get(i);
            double end = i + 1 < c.size() ? c.get(i + 1) : c.get(0) + TWO_PI;
            if (checkPoint(new CirclePoint(0.5 * (start + end))) == RegionLocation.INSIDE) {
                double[] last = arcs.isEmpty() ? null : arcs.get(arcs.size() - 1);
                if (last != null && last[1] == start) {
                    last[1] = end;
                } else {
                    arcs.add(new double[] {start, end});
                }
            }
        }
        if (arcs.size() > 1) {
            double[] first = arcs.get(0);
            double[] last = arcs.get(arcs.size() - 1);
            if (last[1] == first[0] + TWO_PI) {
                last[1] = first[1] + TWO_PI;
                arcs.remove(0);
            }
        }
        return arcs;
    }

    private static void collectLimits(IntervalNode<Wrapper3> node, TreeSet<Double> limits) {
        if (node.getCut() != null) {
            limits.add(((ArcLimit) node.getCut().getHyperplane()).getLocation().getAngle());
            collectLimits(node.getPlus(), limits);
            collectLimits(node.getMinus(), limits);
        }
    }

    /** The parts of this set outside (first) and inside (second) the arc. */
    public ArcPair intersect(Arc arc) {
        Equivalence<Wrapper3> factory = new Equivalence<Wrapper3>();
        IntervalNode<Wrapper3> arcTree = new ArcSet(arc.getInf(), arc.getSup(), getTolerance()).getTree(false);
        ArcSet outside = create(factory.intersection(getTree(false).copy(), Equivalence.complement(arcTree)));
        ArcSet inside = create(factory.intersection(getTree(false).copy(), arcTree.copy()));
        return new ArcPair(outside.isEmpty() ? null : outside, inside.isEmpty() ? null : inside);
    }
}
