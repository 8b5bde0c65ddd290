/*
 * Represents a polyhedral region as a DecisionDiagram tree whose internal cuts carry planar
 * facets. computeRegion visits the tree with FacetSum. For each facet, FacetSum adds area × (facet
 * centroid · plane normal) to a volume total and the same weight times the centroid to a
 * barycenter sum. The volume is then that total divided by three. create passes the tolerance on,
 * so derived regions keep it.
 */
package unnamed;

/**
 * A region of space bounded by planes (a polyhedron), held as a partition tree cut by Planes; its
 * facets are PlanarSurfaces.
 */
public class TriangulationTree extends DecisionDiagram<DefaultFactory, NodeItem> {

    /** The whole space. */
    public TriangulationTree(double tolerance) {
        super(tolerance);
    }

    public TriangulationTree(IntervalNode<DefaultFactory> tree, double tolerance) {
        super(tree, tolerance);
    }

    @Override
    public TriangulationTree create(IntervalNode<DefaultFactory> tree) {
        return new TriangulationTree(tree, getTolerance());
    }

    /** The volume and the centre of mass, from the contributions of the facets (divergence theorem). */
    @Override
    public void computeRegion() {
        FacetSum sum = new FacetSum();
        getTree(true).visit(sum);
        // A negative or infinite total is recorded as an infinite measure with a NaN centre.
        if (sum.volume < 0 || Double.isInfinite(sum.volume)) {
            setMeasure(Double.POSITIVE_INFINITY);
            assignRegion(Angles.NaN);
        } else {
            // For the unit cube [0,1]³, the three faces at coordinate 1 each add 1 and the faces
            // at 0 add 0, so the total is 3 and the volume 1.
            double volume = sum.volume / 3.0;
            setMeasure(volume);
            // Each facet and the origin form a pyramid of volume scaled/3, whose centroid lies 3/4
            // of the way to the facet centroid; the centre is therefore Σ scaled·centroid /
            // (4·volume).
            assignRegion(new Angles(1.0 / (4 * volume), sum.barycenter));
        }
    }

    private static class FacetSum implements IntervalNodeVisitor<DefaultFactory> {
        double volume;
        Angles barycenter = Angles.ZERO;

        @Override
        public Order visitOrder(IntervalNode<DefaultFactory> node) {
            // The sums do not depend on visiting order, but the visitor must name one.
            return Order.MINUS_SUB_PLUS;
        }

        @Override
        public void visitInternalNode(IntervalNode<DefaultFactory> node) {
            BoundaryAttribute<DefaultFactory> attribute = (BoundaryAttribute<DefaultFactory>) node.getAttribute();
            // A facet on the second side counts with reversed sign, since its orientation is
            // opposite to the cut plane's.
            if (attribute.getFirst() != null) {
                addContribution(attribute.getFirst(), false);
            }
            if (attribute.getSecond() != null) {
                addContribution(attribute.getSecond(), true);
            }
        }

        @Override
        public void visitLeafNode(IntervalNode<DefaultFactory> node) {
        }

        private void addContribution(Segment4<DefaultFactory> facet, boolean reversed) {
            DecisionDiagram<NodeItem, Interval2> polygon = (DecisionDiagram<NodeItem, Interval2>) ((PlanarSurface) facet).getRemainingRegion();
            double area = polygon.getMeasure();
            if (Double.isInfinite(area)) {
                // The total is set to infinity rather than added to, and later finite
                // contributions leave it infinite.
                volume = Double.POSITIVE_INFINITY;
                return;
            }
            Plane plane = (Plane) facet.getHyperplane();
            // The polygon's 2-D centroid is mapped back through the plane to a 3-D point on it.
            Angles facetB = plane.inverse(polygon.getRegion());
            double scaled = area * facetB.dotProduct(plane.getNormal());
            if (reversed) {
                scaled = -scaled;
            }
            volume += scaled;
            barycenter = new Angles(1.0, barycenter, scaled, facetB);
        }
    }
}
