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
        if(node.getSplit() == null) {
            if((Boolean) node.getFlag()) {
                leftFound = true;
                rightFound = true;
            }
        } else {
            TagNames tag = node.getSplit().getTag();
            SplitResult result = volume.classify(tag);
            switch (result.getMode()) {
                case LEFT:
                    if(node.getSplit().classify(volume.getSegment()).getMode() == Mode.LEFT) {
                        if(!visited.isVisited(node.getRightNode())) {
                            leftFound = true;
                        }
                    } else {
                        if(!visited.isVisited(node.getRightNode())) {
                            rightFound = true;
                        }
                    }
                    if(!leftFound || !rightFound) {
                        propagate(node.getLeftNode(), volume);
                    }
                    break;
                case RIGHT:
                    if(node.getSplit().classify(volume.getSegment()).getMode() == Mode.LEFT) {
                        if(!visited.isVisited(node.getLeftNode())) {
                            leftFound = true;
                        }
                    } else {
                        if(!visited.isVisited(node.getLeftNode())) {
                            rightFound = true;
                        }
                    }
                    if(!leftFound || !rightFound) {
                        propagate(node.getRightNode(), volume);
                    }
                    break;
                case BOTH:
                    propagate(node.getLeftNode(), result.getLeftSegment());
                    if(!leftFound || !rightFound) {
                        propagate(node.getRightNode(), result.getRightSegment());
                    }
                    break;
                default:
                    if(node.getSplit().getTag().contains(volume.getSegment())) {
                        if(node.getLeftNode().getSplit() != null || (Boolean) node.getLeftNode().getFlag()) {
                            leftFound = true;
                        }
                        if(node.getRightNode().getSplit() != null || (Boolean) node.getRightNode().getFlag()) {
                            rightFound = true;
                        }
                    } else {
                        if(node.getLeftNode().getSplit() != null || (Boolean) node.getLeftNode().getFlag()) {
                            rightFound = true;
                        }
                        if(node.getRightNode().getSplit() != null || (Boolean) node.getRightNode().getFlag()) {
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
