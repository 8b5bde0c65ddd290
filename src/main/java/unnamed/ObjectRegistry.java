/*
 * Stores ConditionalNode values keyed by each Slot's key object instead of the Slot itself. Slots
 * that return equal keys therefore share one entry, and a later put replaces the earlier node.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ObjectRegistry {
    private final Map<Object, ConditionalNode> entries
            = new HashMap<Object, ConditionalNode>();

    public void clear() {
        entries.clear();
    }

    /**
     * Visits the nodes in HashMap iteration order, which is not defined.
     */
    public void forEachValue(RenderCommand visitor) {
        Iterator I = entries.values().iterator();
        while (I.hasNext()) {
            ConditionalNode node = (ConditionalNode) I.next();
            visitor.render(node);
        }
    }

    public void put(Slot slot, ConditionalNode node) {
        entries.put(slot.getKey(), node);
    }

    public ConditionalNode get(Slot slot) {
        return entries.get(slot.getKey());
    }

    public ConditionalNode remove(Slot slot) {
        return entries.remove(slot.getKey());
    }

    /**
     * Returns a new array each call, so later changes to the registry do not alter an array
     * already returned.
     */
    public Node3[] valuesArray() {
        ConditionalNode[] arr = new ConditionalNode[entries.size()];
        entries.values().toArray(arr);
        return arr;
    }
}
