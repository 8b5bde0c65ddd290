package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An observable map wrapper which wraps an existing map instance.
 * Changes to the map are reported through a list of {@link ObservableMapListener}.
 */
public final class ObservableMap<K, V> extends AbstractMap<K, V> {

    /** The wrapped map. */
    private Map<K, V> delegate;

    /** All registered listeners. */
    private List<ObservableMapListener> listeners;

    /** Storage for entryset. Lazy initialized. */
    private Set<Map.Entry<K, V>> entrySetCache;

    /**
     * Construct an observable wrapper for an existing map instance.
     *
     * @param delegate
     *            The instance which should be wrapped.
     */
    public ObservableMap(Map<K, V> delegate) {
        this.delegate = delegate;
        listeners = new CopyOnWriteArrayList<ObservableMapListener>();
    }

    /**
     * Add a changelistener to the map.
     *
     * @param listener
     *            The listener.
     */
    public void addListener(ObservableMapListener listener) {
        listeners.add(listener);
    }

    /**
     * Remove a changelistener from the map.
     *
     * @param listener
     *            The listener.
     */
    public void removeListener(ObservableMapListener listener) {
        listeners.remove(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean containsValue(Object value) {
        return delegate.containsValue(value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public V get(Object key) {
        return delegate.get(key);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        return delegate.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clear() {
        for (Iterator<K> itr = keySet().iterator(); itr.hasNext();) {
            itr.next();
            itr.remove();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Map.Entry<K, V>> es = entrySetCache;
        if (es != null) {
            return es;
        } else {
            entrySetCache = es = new MapEntrySet(this);
        }
        return es;
    }

    /**
     * {@inheritDoc}
     * <p>
     * Notifies the listeners of a changed entry if the key was already
     * present, otherwise of an added entry.
     * </p>
     */
    @Override
    public V put(K key, V value) {
        V ret = null;
        if (containsKey(key)) {
            ret = delegate.put(key, value);
            for (ObservableMapListener listener : listeners) {
                listener.entryChanged(this, key, ret);
            }
        } else {
            ret = delegate.put(key, value);
            for (ObservableMapListener listener : listeners) {
                listener.entryAdded(this, key);
            }
        }
        return ret;
    }

    /**
     * {@inheritDoc}
     * <p>
     * Invokes {@link #put(Object, Object)} for each entry in the map parameter.
     * </p>
     */
    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (K key : map.keySet()) {
            put(key, map.get(key));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public V remove(Object key) {
        if (containsKey(key)) {
            V ret = delegate.remove(key);
            for (ObservableMapListener listener : listeners) {
                listener.entryRemoved(this, key, ret);
            }
            return ret;
        } else { // No effect
            return null;
        }
    }

    /** Gives access to the wrapped map of the given instance. */
    public static Map getDelegate(ObservableMap map) {
        return map.delegate;
    }

    /** Tells the listeners of the given instance that an entry was removed from its wrapped map. */
    public static void fireEntryRemoved(ObservableMap map, Object key, Object value) {
        for (Object listener : map.listeners) {
            ((ObservableMapListener) listener).entryRemoved(map, key, value);
        }
    }
}
