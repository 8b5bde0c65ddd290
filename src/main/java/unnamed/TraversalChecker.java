/*
 * Walks a tree of IntervalNode cuts against a Segment4 volume. It records in two flags whether a
 * non-empty region is met on the left and on the right of the volume's hyperplane. The flags only
 * ever turn true and persist across calls, so each query needs a fresh checker, and the walk stops
 * descending once both are set.
 */
package unnamed;

public class TraversalChecker<S extends Bound> {

    public boolean isRightFound() {
        return rightFound;
    }

    private boolean rightFound;

    public boolean isLeftFound() {
        return leftFound;
    }

    private boolean leftFound;

    public void propagate(IntervalNode<S> node, Segment4<S> volume) {
        if(node.getCut() == null) {
            // A leaf counts when its Boolean attribute is true; a null attribute throws
            // NullPointerException on unboxing.
            if((Boolean) node.getAttribute()) {
                leftFound = true;
                rightFound = true;
            }
        } else {
            TagNames<S> tag = node.getCut().getHyperplane();
            SplitResult<S> result = volume.split(tag);
            switch (result.getSide()) {
                case PLUS:
                    // The whole volume lies on the cut's plus side, so only the minus subtree is
                    // judged. Which side of the cut the volume's hyperplane falls on decides
                    // whether that subtree counts as left or right, and visited decides whether it
                    // is empty.
                    if(node.getCut().split(volume.getHyperplane()).getSide() == Mode.PLUS) {
                        if(!visited.isEmpty(node.getMinus())) {
                            leftFound = true;
                        }
                    } else {
                        if(!visited.isEmpty(node.getMinus())) {
                            rightFound = true;
                        }
                    }
                    // Only the plus child still meets the volume, so the walk continues there
                    // until both flags are set.
                    if(!leftFound || !rightFound) {
                        propagate(node.getPlus(), volume);
                    }
                    break;
                case MINUS:
                    // Mirror of the plus case: the plus subtree is judged and the walk descends
                    // into the minus child.
                    if(node.getCut().split(volume.getHyperplane()).getSide() == Mode.PLUS) {
                        if(!visited.isEmpty(node.getPlus())) {
                            leftFound = true;
                        }
                    } else {
                        if(!visited.isEmpty(node.getPlus())) {
                            rightFound = true;
                        }
                    }
                    if(!leftFound || !rightFound) {
                        propagate(node.getMinus(), volume);
                    }
                    break;
                case BOTH:
                    // The volume straddles the cut, so each child gets its own half; the plus half
                    // is always visited, and the minus half only while a flag is still false.
                    propagate(node.getPlus(), result.getPlus());
                    if(!leftFound || !rightFound) {
                        propagate(node.getMinus(), result.getMinus());
                    }
                    break;
                default:
                    // The volume lies in the cut itself: each child counts when it is internal or
                    // a true leaf, and isFacing decides which child maps to left.
                    if(node.getCut().getHyperplane().isFacing(volume.getHyperplane())) {
                        if(node.getPlus().getCut() != null || (Boolean) node.getPlus().getAttribute()) {
                            leftFound = true;
                        }
                        if(node.getMinus().getCut() != null || (Boolean) node.getMinus().getAttribute()) {
                            rightFound = true;
                        }
                    } else {
                        if(node.getPlus().getCut() != null || (Boolean) node.getPlus().getAttribute()) {
                            rightFound = true;
                        }
                        if(node.getMinus().getCut() != null || (Boolean) node.getMinus().getAttribute()) {
                            leftFound = true;
                        }
                    }
                    break;
            }
        }
    }


    private final Frame2<S> visited;

    public TraversalChecker(Frame2<S> spvisited) {
        this.visited = spvisited;

        leftFound = false;
        rightFound = false;
    }
}
