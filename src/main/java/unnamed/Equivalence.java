package unnamed;

/**
 * Builds regions from other regions by merging their trees: the difference that
 * DecisionDiagram.isSubsetOf checks for emptiness, and the union of two trees (AbstractBoundary.union).
 *
 * @param <S> the space
 */
public class Equivalence<S extends Bound> {

    /** The region of the points of the first region that are not in the second. */
    public Frame2<S> check(Frame2<S> region1, Frame2<S> region2) {
        IntervalNode<S> tree1 = region1.getTree(false);
        IntervalNode<S> tree2 = complement(region2.getTree(false));
        return region1.wrap(intersection(tree1, tree2));
    }

    /** The tree of the cells inside both trees. */
    @SuppressWarnings("unchecked")
    public IntervalNode<S> intersection(IntervalNode<S> tree1, IntervalNode<S> tree2) {
        return tree1.merge(tree2, new BranchCombiner(this, null));
    }

    /** The tree of the cells inside either tree. */
    public static <S extends Bound> IntervalNode<S> union(IntervalNode<S> tree1, IntervalNode<S> tree2) {
        return complement(new Equivalence<S>().intersection(complement(tree1), complement(tree2)));
    }

    /** A copy of the tree with inside and outside swapped; boundary attributes are dropped. */
    public static <S extends Bound> IntervalNode<S> complement(IntervalNode<S> node) {
        if (node.getCut() == null) {
            return new IntervalNode<S>(!(Boolean) node.getAttribute());
        }
        return new IntervalNode<S>(node.getCut().copy(), complement(node.getPlus()), complement(node.getMinus()), null);
    }
}
