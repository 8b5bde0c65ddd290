package unnamed;

/**
 * Receives the changes of an {@link ObservableMap}.
 */
public interface ObservableMapListener {
    void entryAdded(ObservableMap map, Object key);

    void entryChanged(ObservableMap map, Object key, Object lastValue);

    void entryRemoved(ObservableMap map, Object key, Object value);
}
