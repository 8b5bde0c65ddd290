package unnamed;

/**
 * Chain node storing item sets for the left side, both sides and the right side.
 */
public class ChainNode2 extends BaseNode {
    /** Stores the items that are valid to both sides. */
    private final IntervalNode<NodeItem> children;
    /** Stores the items that are valid to the left side. */
    private final IntervalNode<NodeItem> leftItems;
    /** Stores the items that are valid to the right side. */
    private final IntervalNode<NodeItem> rightItems;
    /** True, if this chain node is marked active. */
    private boolean active;
    /** The parent of this chain node. */
    private ChainNode2 parent;
    /** The next chain node. */
    private ChainNode2 next;

    public IntervalNode<NodeItem> getChildren() {
        return children;
    }

    public boolean isActive() {
        return active;
    }

    public void setParent(ChainNode2 parent) {
        this.parent = parent;
    }

    public ChainNode2 getParent() {
        return parent;
    }

    public IntervalNode<NodeItem> getLeftItems() {
        return leftItems;
    }

    /**
     * Creates a new chain node that is not marked active and has no next or
     * parent node.
     * 
     * @param type the first type of this chain node
     * @param otherType the second type of this chain node
     * @param blockWeight the weight passed to the base node
     * @param initialLeft Set containing all items that are valid to the left
     *            side
     * @param initialChildren Set containing all items that are valid to both
     *            sides
     * @param initialRight Set containing all items that are valid to the right
     *            side
     */
    public ChainNode2(Vector2 type, Vector2 otherType, SplitBoundary blockWeight, IntervalNode<NodeItem> initialLeft, IntervalNode<NodeItem> initialChildren, IntervalNode<NodeItem> initialRight) {
        super(type, otherType, blockWeight);
        this.leftItems = initialLeft;
        this.children = initialChildren;
        this.rightItems = initialRight;
        this.next = null;
        this.parent = null;
        this.active = false;
    }

    public void setNext(ChainNode2 next) {
        this.next = next;
    }

    public ChainNode2 getNext() {
        return next;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public IntervalNode<NodeItem> getRightItems() {
        return rightItems;
    }
}
