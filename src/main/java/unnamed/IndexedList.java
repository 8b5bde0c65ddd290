package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A list that also finds the index of an element quickly; an element added twice keeps its first index.
 */
public class IndexedList<T> implements Iterable<T> {

    private final List<T> elements = new ArrayList<T>();
    private final Map<T, Integer> indexes = new HashMap<T, Integer>();

    public boolean add(T element) {
        int index = elements.size();
        elements.add(element);
        if (!indexes.containsKey(element)) {
            indexes.put(element, index);
        }
        return true;
    }

    public T get(int index) {
        return elements.get(index);
    }

    /** @return the index of the element, or -1 */
    public int indexOf(T element) {
        Integer index = indexes.get(element);
        return index == null ? -1 : index;
    }

    public int size() {
        return elements.size();
    }

    @Override
    public Iterator<T> iterator() {
        return elements.iterator();
    }
}
