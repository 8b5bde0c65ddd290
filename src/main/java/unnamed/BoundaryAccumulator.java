package unnamed;

/**
 * Adds up the size of the boundary of a region whose tree holds boundary attributes
 * (DecisionDiagram.computeMeasure).
 *
 * @param <S> the space
 */
public class BoundaryAccumulator<S extends Bound> implements IntervalNodeVisitor<S> {

    private double total;

    @Override
    public Order visitOrder(IntervalNode<S> node) {
        return Order.MINUS_SUB_PLUS;
    }

    @Override
    public void visitInternalNode(IntervalNode<S> node) {
        BoundaryAttribute<S> attribute = (BoundaryAttribute<S>) node.getAttribute();
        if (attribute.getFirst() != null) {
            total += attribute.getFirst().getSize();
        }
        if (attribute.getSecond() != null) {
            total += attribute.getSecond().getSize();
        }
    }

    @Override
    public void visitLeafNode(IntervalNode<S> node) {
    }

    public double total() {
        return total;
    }
}
