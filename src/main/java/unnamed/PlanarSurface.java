package unnamed;

/**
 * A part of a plane of space: the plane and the polygonal region of it that the part covers
 * (Plane.toPlanarSurface gives the whole plane); the facets of a TriangulationTree.
 */
public class PlanarSurface extends AbstractBoundary<DefaultFactory, NodeItem> {

    public PlanarSurface(TagNames<DefaultFactory> hyperplane, Frame2<NodeItem> remainingRegion) {
        super(hyperplane, remainingRegion);
    }

    @Override
    public PlanarSurface build(TagNames<DefaultFactory> hyperplane, Frame2<NodeItem> remainingRegion) {
        return new PlanarSurface(hyperplane, remainingRegion);
    }

    @Override
    public SplitResult<DefaultFactory> split(TagNames<DefaultFactory> hyperplane) {
        Plane otherPlane = (Plane) hyperplane;
        Plane thisPlane = (Plane) getHyperplane();
        Geodesic inter = otherPlane.intersection(thisPlane);
        double tolerance = thisPlane.getTolerance();
        if (inter == null) {
            // the planes are parallel
            double global = otherPlane.offsetTo(thisPlane);
            if (global < -tolerance) {
                return new SplitResult<DefaultFactory>(null, this);
            } else if (global > tolerance) {
                return new SplitResult<DefaultFactory>(this, null);
            }
            return new SplitResult<DefaultFactory>(null, null);
        }
        // the line where the planes cross, in the plane's own coordinates, oriented so that the other
        // plane's plus side lies on its plus side
        PlanarPoint p = thisPlane.forward(inter.pointAt(0.0));
        PlanarPoint q = thisPlane.forward(inter.pointAt(1.0));
        Angles crossP = Angles.crossProduct(inter.getNormal(), thisPlane.getNormal());
        if (crossP.dotProduct(otherPlane.getNormal()) < 0) {
            PlanarPoint tmp = p;
            p = q;
            q = tmp;
        }
        Vector2 pv = new Vector2(p.getU(), p.getV());
        Vector2 qv = new Vector2(q.getU(), q.getV());
        Segment4<NodeItem> l2DMinus = new SplitBoundary(pv, qv, tolerance).toSegment();
        Segment4<NodeItem> l2DPlus = new SplitBoundary(qv, pv, tolerance).toSegment();

        IntervalNode<NodeItem> splitTree = getRemainingRegion().getTree(false).split(l2DMinus);
        IntervalNode<NodeItem> plusTree = getRemainingRegion().isEmpty(splitTree.getPlus())
                ? new IntervalNode<NodeItem>(Boolean.FALSE)
                : new IntervalNode<NodeItem>(l2DPlus, new IntervalNode<NodeItem>(Boolean.FALSE), splitTree.getPlus(), null);
        IntervalNode<NodeItem> minusTree = getRemainingRegion().isEmpty(splitTree.getMinus())
                ? new IntervalNode<NodeItem>(Boolean.FALSE)
                : new IntervalNode<NodeItem>(l2DMinus, new IntervalNode<NodeItem>(Boolean.FALSE), splitTree.getMinus(), null);
        return new SplitResult<DefaultFactory>(new PlanarSurface(thisPlane.copy(), new PolygonalRegion(plusTree, tolerance)),
                new PlanarSurface(thisPlane.copy(), new PolygonalRegion(minusTree, tolerance)));
    }
}
