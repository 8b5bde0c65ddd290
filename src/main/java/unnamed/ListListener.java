package unnamed;

import java.util.List;

/**
 * Is told of the changes of a {@link ChangeNotifyingList}.
 */
public interface ListListener {
    void elementChanged(ChangeNotifyingList<?> list, int index);

    void elementReplaced(ChangeNotifyingList<?> list, int index, Object oldElement);

    void elementsAdded(ChangeNotifyingList<?> list, int index, int count);

    void elementsRemoved(ChangeNotifyingList<?> list, int index, List<?> removed);
}
