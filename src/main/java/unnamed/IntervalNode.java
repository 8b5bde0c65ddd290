package unnamed;

/**
 * A node of a binary space partition tree: a leaf holds an attribute (for a region, whether the cell is
 * inside), an internal node holds the cut that parts its cell into the plus and minus sub-cells.
 *
 * @param <S> the space
 */
public class IntervalNode<S extends Bound> {

    private Segment4<S> cut;
    private IntervalNode<S> plus;
    private IntervalNode<S> minus;
    private IntervalNode<S> parent;
    private Object attribute;

    /** A leaf with no attribute. */
    public IntervalNode() {
        this(null);
    }

    /** A leaf with the given attribute. */
    public IntervalNode(Object attribute) {
        this.attribute = attribute;
    }

    /** An internal node; the two sub-trees become its children. */
    public IntervalNode(Segment4<S> cut, IntervalNode<S> plus, IntervalNode<S> minus, Object attribute) {
        this.cut = cut;
        this.plus = plus;
        this.minus = minus;
        this.attribute = attribute;
        plus.parent = this;
        minus.parent = this;
    }

    public Segment4<S> getCut() {
        return cut;
    }

    public IntervalNode<S> getPlus() {
        return plus;
    }

    public IntervalNode<S> getMinus() {
        return minus;
    }

    public IntervalNode<S> getParent() {
        return parent;
    }

    public Object getAttribute() {
        return attribute;
    }

    public void setAttribute(Object attribute) {
        this.attribute = attribute;
    }

    /* The names that DecisionDiagram calls: the left sub-tree is the minus one, the right the plus one. */

    public Segment4<S> getSegment() {
        return getCut();
    }

    public IntervalNode<S> getLeft() {
        return getMinus();
    }

    public IntervalNode<S> getRight() {
        return getPlus();
    }

    public Object getValue() {
        return getAttribute();
    }

    public void setValue(Object value) {
        setAttribute(value);
    }

    public boolean contains(TagNames<S> hyperplane) {
        return insertCut(hyperplane);
    }

    public void setListener(IntervalNodeVisitor<S> visitor) {
        visit(visitor);
    }

    public IntervalNode<S> restrict(Point<S> point, double tolerance) {
        return getCell(point, tolerance);
    }

    /**
     * Cuts this leaf by the part of the hyperplane that lies in its cell.
     * @return false, and the node stays a leaf, if the hyperplane misses the cell
     */
    public boolean insertCut(TagNames<S> hyperplane) {
        if (cut != null) {
            plus.parent = null;
            minus.parent = null;
        }
        Segment4<S> chopped = fitToCell(hyperplane.toSegment());
        if (chopped == null || chopped.isEmpty()) {
            cut = null;
            plus = null;
            minus = null;
            return false;
        }
        cut = chopped;
        plus = new IntervalNode<S>();
        plus.parent = this;
        minus = new IntervalNode<S>();
        minus.parent = this;
        return true;
    }

    /** A deep copy of the sub-tree; the copy has no parent. */
    public IntervalNode<S> copy() {
        if (cut == null) {
            return new IntervalNode<S>(attribute);
        }
        return new IntervalNode<S>(cut.copy(), plus.copy(), minus.copy(), attribute);
    }

    /** Walks the sub-tree in the order the visitor asks at each internal node. */
    public void visit(IntervalNodeVisitor<S> visitor) {
        if (cut == null) {
            visitor.visitLeafNode(this);
            return;
        }
        switch (visitor.visitOrder(this)) {
            case PLUS_MINUS_SUB:
                plus.visit(visitor);
                minus.visit(visitor);
                visitor.visitInternalNode(this);
                break;
            case PLUS_SUB_MINUS:
                plus.visit(visitor);
                visitor.visitInternalNode(this);
                minus.visit(visitor);
                break;
            case MINUS_PLUS_SUB:
                minus.visit(visitor);
                plus.visit(visitor);
                visitor.visitInternalNode(this);
                break;
            case MINUS_SUB_PLUS:
                minus.visit(visitor);
                visitor.visitInternalNode(this);
                plus.visit(visitor);
                break;
            case SUB_PLUS_MINUS:
                visitor.visitInternalNode(this);
                plus.visit(visitor);
                minus.visit(visitor);
                break;
            default:
                visitor.visitInternalNode(this);
                minus.visit(visitor);
                plus.visit(visitor);
                break;
        }
    }

    /** The part of the sub-hyperplane that lies in the cell of this node. */
    private Segment4<S> fitToCell(Segment4<S> sub) {
        Segment4<S> s = sub;
        for (IntervalNode<S> tree = this; tree.parent != null && s != null; tree = tree.parent) {
            SplitResult<S> parts = s.split(tree.parent.cut.getHyperplane());
            s = tree == tree.parent.plus ? parts.getPlus() : parts.getMinus();
        }
        return s;
    }

    /**
     * The node whose cell holds the point: a leaf, or the internal node whose cut passes within the
     * tolerance of the point.
     */
    public IntervalNode<S> getCell(Point<S> point, double tolerance) {
        if (cut == null) {
            return this;
        }
        double offset = cut.getHyperplane().signedDistance(point);
        if (Math.abs(offset) < tolerance) {
            return this;
        } else if (offset <= 0) {
            return minus.getCell(point, tolerance);
        } else {
            return plus.getCell(point, tolerance);
        }
    }

    /** Merges the children into a leaf when both are leaves with the same attribute. */
    private void condense() {
        if (cut != null && plus.cut == null && minus.cut == null
                && ((plus.attribute == null && minus.attribute == null)
                    || (plus.attribute != null && plus.attribute.equals(minus.attribute)))) {
            attribute = plus.attribute == null ? minus.attribute : plus.attribute;
            cut = null;
            plus = null;
            minus = null;
        }
    }

    /**
     * Splits this tree by a sub-hyperplane: the result has the sub-hyperplane as its cut, its plus child
     * is the part of this tree on the plus side, its minus child the part on the minus side.
     */
    public IntervalNode<S> split(Segment4<S> sub) {
        if (cut == null) {
            return new IntervalNode<S>(sub, copy(), new IntervalNode<S>(attribute), null);
        }
        TagNames<S> cHyperplane = cut.getHyperplane();
        TagNames<S> sHyperplane = sub.getHyperplane();
        SplitResult<S> subParts = sub.split(cHyperplane);
        switch (subParts.getSide()) {
            case PLUS: {
                IntervalNode<S> split = plus.split(sub);
                if (cut.split(sHyperplane).getSide() == Mode.PLUS) {
                    split.plus = new IntervalNode<S>(cut.copy(), split.plus, minus.copy(), attribute);
                    split.plus.condense();
                    split.plus.parent = split;
                } else {
                    split.minus = new IntervalNode<S>(cut.copy(), split.minus, minus.copy(), attribute);
                    split.minus.condense();
                    split.minus.parent = split;
                }
                return split;
            }
            case MINUS: {
                IntervalNode<S> split = minus.split(sub);
                if (cut.split(sHyperplane).getSide() == Mode.PLUS) {
                    split.plus = new IntervalNode<S>(cut.copy(), plus.copy(), split.plus, attribute);
                    split.plus.condense();
                    split.plus.parent = split;
                } else {
                    split.minus = new IntervalNode<S>(cut.copy(), plus.copy(), split.minus, attribute);
                    split.minus.condense();
                    split.minus.parent = split;
                }
                return split;
            }
            case BOTH: {
                SplitResult<S> cutParts = cut.split(sHyperplane);
                IntervalNode<S> split = new IntervalNode<S>(sub, plus.split(subParts.getPlus()),
                        minus.split(subParts.getMinus()), null);
                split.plus.cut = cutParts.getPlus();
                split.minus.cut = cutParts.getMinus();
                IntervalNode<S> tmp = split.plus.minus;
                split.plus.minus = split.minus.plus;
                split.plus.minus.parent = split.plus;
                split.minus.plus = tmp;
                split.minus.plus.parent = split.minus;
                split.plus.condense();
                split.minus.condense();
                return split;
            }
            default:
                return cHyperplane.isFacing(sHyperplane)
                        ? new IntervalNode<S>(sub, plus.copy(), minus.copy(), attribute)
                        : new IntervalNode<S>(sub, minus.copy(), plus.copy(), attribute);
        }
    }

    /**
     * Puts this tree in place of a child of another tree, and cuts it to the cell that the child had.
     * @param parentTree the new parent, or null for a root
     * @param isPlusChild whether this tree becomes the plus child
     * @param vanishingHandler mends a node whose cut vanished in the fitting
     */
    public void insertInTree(IntervalNode<S> parentTree, boolean isPlusChild, IntervalNodeTransformer<S> vanishingHandler) {
        parent = parentTree;
        if (parentTree != null) {
            if (isPlusChild) {
                parentTree.plus = this;
            } else {
                parentTree.minus = this;
            }
        }
        if (cut != null) {
            for (IntervalNode<S> tree = this; tree.parent != null; tree = tree.parent) {
                TagNames<S> hyperplane = tree.parent.cut.getHyperplane();
                if (tree == tree.parent.plus) {
                    cut = cut.split(hyperplane).getPlus();
                    plus.chopOff(hyperplane, true, vanishingHandler);
                    minus.chopOff(hyperplane, true, vanishingHandler);
                } else {
                    cut = cut.split(hyperplane).getMinus();
                    plus.chopOff(hyperplane, false, vanishingHandler);
                    minus.chopOff(hyperplane, false, vanishingHandler);
                }
                if (cut == null) {
                    takeFrom(vanishingHandler.transform(this));
                    if (cut == null) {
                        break;
                    }
                }
            }
            condense();
        }
    }

    /** Keeps, of each cut of the sub-tree, only the part on the given side of the hyperplane. */
    private void chopOff(TagNames<S> hyperplane, boolean keepPlus, IntervalNodeTransformer<S> vanishingHandler) {
        if (cut != null) {
            SplitResult<S> parts = cut.split(hyperplane);
            cut = keepPlus ? parts.getPlus() : parts.getMinus();
            plus.chopOff(hyperplane, keepPlus, vanishingHandler);
            minus.chopOff(hyperplane, keepPlus, vanishingHandler);
            if (cut == null) {
                takeFrom(vanishingHandler.transform(this));
            }
        }
    }

    private void takeFrom(IntervalNode<S> fixed) {
        cut = fixed.cut;
        plus = fixed.plus;
        minus = fixed.minus;
        attribute = fixed.attribute;
    }

    /**
     * Merges another tree into this one; the leaf merger decides what each pair of overlapping cells
     * gives. Both trees are used up.
     */
    public IntervalNode<S> merge(IntervalNode<S> tree, SegmentCombiner<S> leafMerger) {
        return merge(tree, leafMerger, null, false);
    }

    private IntervalNode<S> merge(IntervalNode<S> tree, SegmentCombiner<S> leafMerger, IntervalNode<S> parentTree, boolean isPlusChild) {
        if (cut == null) {
            return leafMerger.combine(this, tree, parentTree, isPlusChild, true);
        } else if (tree.cut == null) {
            return leafMerger.combine(tree, this, parentTree, isPlusChild, false);
        }
        IntervalNode<S> merged = tree.split(cut);
        if (parentTree != null) {
            merged.parent = parentTree;
            if (isPlusChild) {
                parentTree.plus = merged;
            } else {
                parentTree.minus = merged;
            }
        }
        plus.merge(merged.plus, leafMerger, merged, true);
        minus.merge(merged.minus, leafMerger, merged, false);
        merged.condense();
        if (merged.cut != null) {
            merged.cut = merged.fitToCell(merged.cut.getHyperplane().toSegment());
        }
        return merged;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String j(Object s) {
        return (String) s;
    }

    public static String text(Object s) {
        return (String) s;
    }
}
