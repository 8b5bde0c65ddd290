package unnamed;

import java.util.List;

/**
 * Told of the changes of an {@link ObservableList} it is registered with.
 */
public interface DataModel {

    /** Items were inserted at the index. */
    void insertAll(ObservableList list, int index, List items);

    /** The item at the index was replaced. */
    void insertItem(ObservableList list, int index, Object oldItem);

    /** Items were removed from the index on. */
    void deleteRange(ObservableList list, int index, int count);

    /** A property of the item at the index changed. */
    void removeAt(ObservableList list, int index);
}
