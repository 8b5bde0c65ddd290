/*
 * Base node that holds one Value and a set of ConditionalNode dependents registered through
 * addChild. setValue uses sameValue to report whether the value changed. accept either walks the
 * dependents depth-first with a visitor or, when given null, detaches them all recursively.
 */
package unnamed;

public abstract class Node3 implements NodeElement {

    public static final Node3[] EMPTY = new Node3[0];
    private Value value;

    /**
     * Each child is reported to the visitor, then detached, which removes it from this node's set,
     * and then visited one level deeper. The loop walks the array fetched before it starts.
     */
    public final void visit(NodeVisitor target, int atLevel) {
        ConditionalNode[] children = getChildren();
        target.visitChildren(children);
        for (int offset = 0; offset < children.length; offset++) {
            ConditionalNode child = children[offset];
            target.visitChild(child, atLevel);
            child.detach();
            child.visit(target, atLevel + 1);
        }
    }

    private final ObjectHashSet childList = new ObjectHashSet();

    public final void removeChild(ConditionalNode child) {
        // Removing a child that is not registered throws IllegalStateException, so each removal
        // must match an earlier addChild.
        if (!childList.remove(child)) {
            throw new IllegalStateException(SplineCurve3.unscramble(""));
        }
    }

    public final void accept(NodeVisitor handler) {
        if (handler == null) {
            detachChildren();
        } else {
            handler.visitNode(this);
            visit(handler, 1);
        }
    }

    public final ConditionalNode[] getChildren() {
        return this.childList.toArray();
    }

    private static boolean sameValue(Value value1, Value value2) {
        // A null current value counts as different, so the first setValue returns true.
        if (value1 == null) {
            return false;
        }
        Class c = value1.getClass();
        if (c != value2.getClass()) {
            return false;
        }
        // BlankValue.INSTANCE is compared by identity. The other four known classes compare their
        // payloads, and any other class throws.
        if (value1 == BlankValue.INSTANCE) {
            return value2 == value1;
        }

        if (c == NumberValue.class) {
            return ((NumberValue) value1).getValue() == ((NumberValue) value2).getValue();
        }
        if (c == StringValue.class) {
            return ((StringValue) value1).getValue().equals(((StringValue) value2).getValue());
        }
        if (c == BooleanConstant.class) {
            return ((BooleanConstant) value1).getValue() == ((BooleanConstant) value2).getValue();
        }
        if (c == TypeCode4.class) {
            return ((TypeCode4) value1).getCode() == ((TypeCode4) value2).getCode();
        }
        throw new IllegalStateException(SplineCurve3.unscramble("") + c.getName()
                + ErrorText.decode(""));
    }

    public final void addChild(ConditionalNode child) {
        childList.add(child);
    }

    public final boolean setValue(Value value1) {
        // The new value is stored even when it is equal to the old one; the result only says
        // whether it differed.
        if (value1 != null) {
            boolean result = !sameValue(this.value, value1);
            this.value = value1;
            return result;
        }
        throw new IllegalArgumentException(ErrorText.decode(""));
    }

    public final Value getValue() {
        return this.value;
    }

    public final void clearValue() {
        this.value = null;
    }

    public final void detachChildren() {
        ConditionalNode[] children = getChildren();
        for (int i = 0; i < children.length; i++) {
            ConditionalNode child = children[i];
            // Each child detaches from its own inputs and then cuts off its own dependents in
            // turn, to any depth.
            child.detach();
            child.detachChildren();
        }

    }

}
