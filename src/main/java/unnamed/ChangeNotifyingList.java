package unnamed;

import java.util.List;

/**
 * A list that tells its {@link ListListener}s of every change.
 */
public interface ChangeNotifyingList<E> extends List<E> {
    void addListener(ListListener listener);

    void removeListener(ListListener listener);

    boolean isFixedSize();
}
