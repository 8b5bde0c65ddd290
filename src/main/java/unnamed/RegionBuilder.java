package unnamed;

/**
 * Finds the point of a region's boundary nearest to a given point, by walking the region's tree from
 * the cell of the point outwards (DecisionDiagram.collect).
 *
 * @param <S> the space
 */
public class RegionBuilder<S extends Bound> implements IntervalNodeVisitor<S> {

    private final Frame2<S> region;
    private final Point<S> original;
    private Point<S> projected;
    private IntervalNode<S> leaf;
    private double offset;

    public RegionBuilder(Frame2<S> region, Point<S> original) {
        this.region = region;
        this.original = original;
        this.offset = Double.POSITIVE_INFINITY;
    }

    @Override
    public Order visitOrder(IntervalNode<S> node) {
        // the side of the point first, so that its cell is reached first
        return node.getCut().getHyperplane().signedDistance(original) <= 0 ? Order.MINUS_SUB_PLUS : Order.PLUS_SUB_MINUS;
    }

    @Override
    public void visitInternalNode(IntervalNode<S> node) {
        TagNames<S> hyperplane = node.getCut().getHyperplane();
        double signedOffset = hyperplane.signedDistance(original);
        if (Math.abs(signedOffset) < offset) {
            // the foot of the point on the cut counts if it lies on the region's boundary
            Point<S> regular = hyperplane.projectPoint(original);
            if (region.checkPoint(regular) == RegionLocation.BOUNDARY) {
                projected = regular;
                offset = Math.abs(signedOffset);
            }
        }
    }

    @Override
    public void visitLeafNode(IntervalNode<S> node) {
        if (leaf == null) {
            leaf = node;
        }
    }

    public RegionResult<S> build() {
        double signed = Math.copySign(offset, (Boolean) leaf.getAttribute() ? -1 : +1);
        return new RegionResult<S>(original, projected, signed);
    }
}
