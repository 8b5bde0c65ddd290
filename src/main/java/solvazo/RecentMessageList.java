package solvazo;

import java.util.LinkedList;

/**
 * A list that keeps only the last messages added: past its capacity the oldest is dropped.
 */
public class RecentMessageList<T> extends LinkedList<T> {

    private final int capacity;

    public RecentMessageList(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean add(T message) {
        super.add(message);
        while (size() > capacity) {
            removeFirst();
        }
        return true;
    }
}
