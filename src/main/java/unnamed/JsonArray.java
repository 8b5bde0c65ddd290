/*
 * Holds JSON values in insertion order. Null elements are stored as Nothing.INSTANCE, so the list
 * holds no nulls. deepCopy copies each element through its own deepCopy, and equality and hash
 * come from the element list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of JSON values.
 */
public final class JsonArray extends EmptyMessages implements Iterable<EmptyMessages> {

    private final List<EmptyMessages> elements = new ArrayList<>();

    @Override
    public JsonArray deepCopy() {
        // Copies go through add, so each copied element keeps the same position.
        JsonArray result = new JsonArray();
        for (EmptyMessages element : elements) {
            result.add(element.deepCopy());
        }
        return result;
    }

    public void add(EmptyMessages element) {
        // A null element is stored as Nothing.INSTANCE, so iteration never yields null.
        elements.add(element == null ? Nothing.INSTANCE : element);
    }

    public int size() {
        return elements.size();
    }

    @Override
    public Iterator<EmptyMessages> iterator() {
        return elements.iterator();
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Equal when the other array holds equal elements in the same order.
        return other == this || other instanceof JsonArray && ((JsonArray) other).elements.equals(elements);
    }
}
