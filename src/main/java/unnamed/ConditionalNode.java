/*
 * A Node3 that registers itself as a dependent of a list of input nodes and fires according to its
 * condition map. setChildren adds this node to each input and removes it from inputs that are no
 * longer listed. detach undoes all of that and clears the value, and handle runs detach before
 * passing the node to a visitor.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ConditionalNode extends Node3 {

    private Node3[] children;
    private CoordinateMap condition;

    public void setChildren(Node3[] children) {
        // A null array counts as empty when registering but is stored as null, and both isActive
        // and detach read that as no inputs.
        replaceChildren(children == null ? Node3.EMPTY : children);
        this.children = children;
    }

    public boolean isActive() {
        // With no inputs, the node is active only when the condition map is present and not empty.
        // Any input at all makes it active.
        if (children == null || children.length <= 0) {
            if (condition == null) {
                return false;
            }
            return !condition.isEmpty();
        }
        return true;
    }

    public void handle(CellKey rule, int side, int source, NodeVisitor out) {
        if (this.condition != null) {
            if (this.condition.hasValue(rule, side, source)) {
                // Detaching first unregisters this node from its inputs and clears its value
                // before the visitor sees it.
                detach();
                accept(out);
            }
        }
    }

    /**
     * setValue throws on a null condition, so in that case neither the children nor the map are
     * changed.
     */
    public void init(Value condition, Node3[] children, CoordinateMap attrs) {
        setValue(condition);
        setChildren(children);
        this.condition = attrs;
    }

    /**
     * New inputs are registered before old ones are dropped. Old inputs that are also in the new
     * list are skipped, so the registration just made stays in place.
     */
    private void replaceChildren(Node3[] children) {
        Node3[] oldChildren = this.children;
        int newLength = children.length;
        for (int newIndex = 0; newIndex < newLength; newIndex++) {
            children[newIndex].addChild(this);
        }
        if (oldChildren == null) {
            return;
        }
        int oldLength = oldChildren.length;

        if (oldLength < 1) {
            return;
        }

        // detach from previous children that are not among the new ones
        Set<Node3> newSet;
        if (newLength < 1) {
            newSet = Collections.emptySet();
        } else {
            // Capacity is 1.5 times the count; for example, 4 inputs give 6.
            newSet = new HashSet<>(newLength * 3 / 2);
            for (int newIndex = 0; newIndex < newLength; newIndex++) {
                newSet.add(children[newIndex]);
            }
        }

        for (int oldIndex = 0; oldIndex < oldLength; oldIndex++) {
            Node3 oldChild = oldChildren[oldIndex];
            if (newSet.contains(oldChild)) {
                continue;
            }
            oldChild.removeChild(this);
        }
    }

    public void detach() {
        Node3[] preChildren = this.children;
        if (preChildren != null) {
            for (int i = preChildren.length - 1; i >= 0; i--) {
                preChildren[i].removeChild(this);
            }
        }
        this.children = null;
        clearValue();
    }

}
