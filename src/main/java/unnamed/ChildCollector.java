/*
 * Gives each internal node an attribute that records which parts of its cut separate an inside
 * cell from an outside one; leaves are left as they are. The cut is pushed down the plus sub-tree
 * and sorted by whether it lands in outside or inside leaf cells. Each of those parts is then
 * pushed down the minus sub-tree, and a piece that meets opposite cells on the two sides is kept.
 * The splitter list gathers the nodes whose cuts divided the kept pieces, and then every ancestor
 * of the node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives each internal node of a region's tree its BoundaryAttribute: the parts of its cut that part
 * an inside cell from an outside one.
 *
 * @param <S> the space
 */
public class ChildCollector<S extends Bound> implements IntervalNodeVisitor<S> {

    @Override
    public Order visitOrder(IntervalNode<S> node) {
        return Order.PLUS_MINUS_SUB;
    }

    @Override
    public void visitInternalNode(IntervalNode<S> node) {
        Segment4<S> plusOutside = null;
        Segment4<S> plusInside = null;
        List<IntervalNode<S>> splitters = null;
        Touching plus = new Touching(node.getPlus(), node.getCut().copy());
        // The part bordering outside cells on the plus side is pushed down the minus side; what
        // borders inside cells there is kept as plusOutside.
        if (plus.parts[0] != null) {
            Touching minus = new Touching(node.getMinus(), plus.parts[0]);
            if (minus.parts[1] != null) {
                plusOutside = minus.parts[1];
                splitters = new ArrayList<IntervalNode<S>>(minus.splitters[1]);
                splitters.addAll(plus.splitters[0]);
            }
        }
        // The reverse case: inside on the plus side and outside on the minus side is kept as
        // plusInside.
        if (plus.parts[1] != null) {
            Touching minus = new Touching(node.getMinus(), plus.parts[1]);
            if (minus.parts[0] != null) {
                plusInside = minus.parts[0];
                if (splitters == null) {
                    splitters = new ArrayList<IntervalNode<S>>();
                }
                splitters.addAll(minus.splitters[0]);
                splitters.addAll(plus.splitters[1]);
            }
        }
        // With no kept piece the list stays empty; otherwise every ancestor from the parent up to
        // the root is added.
        if (splitters == null) {
            splitters = new ArrayList<IntervalNode<S>>();
        } else {
            for (IntervalNode<S> up = node.getParent(); up != null; up = up.getParent()) {
                splitters.add(up);
            }
        }
        node.setAttribute(new BoundaryAttribute<S>(plusOutside, plusInside, splitters));
    }

    @Override
    public void visitLeafNode(IntervalNode<S> node) {
    }

    /** The parts of a sub-hyperplane that touch outside [0] and inside [1] cells of a sub-tree. */
    private class Touching {
        @SuppressWarnings("unchecked")
        final Segment4<S>[] parts = new Segment4[2];
        @SuppressWarnings("unchecked")
        final List<IntervalNode<S>>[] splitters = new List[] {new ArrayList<IntervalNode<S>>(), new ArrayList<IntervalNode<S>>()};

        Touching(IntervalNode<S> node, Segment4<S> sub) {
            characterize(node, sub, new ArrayList<IntervalNode<S>>());
        }

        private void characterize(IntervalNode<S> node, Segment4<S> sub, List<IntervalNode<S>> path) {
            if (node.getCut() == null) {
                // A leaf's attribute is its inside flag: true picks slot 1 (inside) and false slot
                // 0 (outside), and pieces reaching the same side are joined by union.
                int side = (Boolean) node.getAttribute() ? 1 : 0;
                parts[side] = parts[side] == null ? sub : parts[side].union(sub);
                splitters[side].addAll(path);
                return;
            }
            SplitResult<S> split = sub.split(node.getCut().getHyperplane());
            switch (split.getSide()) {
                case PLUS:
                    characterize(node.getPlus(), sub, path);
                    break;
                case MINUS:
                    characterize(node.getMinus(), sub, path);
                    break;
                case BOTH:
                    // Only a node whose hyperplane splits the piece joins the path, and it is
                    // removed after both halves are done so that later pieces do not inherit it.
                    path.add(node);
                    characterize(node.getPlus(), split.getPlus(), path);
                    characterize(node.getMinus(), split.getMinus(), path);
                    path.remove(path.size() - 1);
                    break;
                default:
                    // a cut of the sub-tree lies in the hyperplane of its ancestor's cut: the tree is malformed
                    throw new IllegalStateException();
            }
        }
    }
}
