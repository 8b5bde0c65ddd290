package unnamed;

/**
 * Marks the leaves of a tree just built from boundary parts: a cell on the minus side of its cut is
 * inside, on the plus side outside (DecisionDiagram).
 *
 * @param <S> the space
 */
public class StateUpdater<S extends Bound> implements IntervalNodeVisitor<S> {

    private final Frame2<S> region;

    public StateUpdater(Frame2<S> region) {
        this.region = region;
    }

    public Frame2<S> getRegion() {
        return region;
    }

    @Override
    public Order visitOrder(IntervalNode<S> node) {
        return Order.PLUS_SUB_MINUS;
    }

    @Override
    public void visitInternalNode(IntervalNode<S> node) {
    }

    @Override
    public void visitLeafNode(IntervalNode<S> node) {
        if (node.getParent() == null || node == node.getParent().getMinus()) {
            node.setAttribute(Boolean.TRUE);
        } else {
            node.setAttribute(Boolean.FALSE);
        }
    }
}
