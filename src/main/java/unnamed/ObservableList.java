package unnamed;

import java.util.List;

/**
 * A list that tells the {@link DataModel}s registered with it of its changes.
 */
public interface ObservableList extends List {

    void register(DataModel model);

    void unregister(DataModel model);

    /** @return whether the list does not tell of the changes of its items' properties */
    boolean isDetached();
}
