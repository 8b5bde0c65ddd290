package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list that holds no more than its capacity: an element added beyond it is refused.
 */
public final class BoundedList<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;

    private final int capacity;

    public BoundedList(int capacity) {
        super(capacity);
        this.capacity = capacity;
    }

    @Override
    public boolean add(E element) {
        return size() < capacity && super.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        boolean changed = false;
        for (E element : elements) {
            changed |= add(element);
        }
        return changed;
    }
}
