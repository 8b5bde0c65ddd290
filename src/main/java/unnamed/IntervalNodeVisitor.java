package unnamed;

/**
 * Told of each node of a partition tree that IntervalNode.visit walks.
 *
 * @param <S> the space
 */
public interface IntervalNodeVisitor<S extends Bound> {

    /** The orders in which an internal node, its plus and its minus sub-trees are visited. */
    enum Order {
        PLUS_MINUS_SUB,
        PLUS_SUB_MINUS,
        MINUS_PLUS_SUB,
        MINUS_SUB_PLUS,
        SUB_PLUS_MINUS,
        SUB_MINUS_PLUS
    }

    Order visitOrder(IntervalNode<S> node);

    void visitInternalNode(IntervalNode<S> node);

    void visitLeafNode(IntervalNode<S> node);
}
