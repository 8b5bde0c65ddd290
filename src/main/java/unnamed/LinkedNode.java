/*
 * A map entry with a fixed key, a changeable value and next and prev links; a new node links to
 * itself, so it is a ring of one until a list splices it in. Equality and hash follow the
 * Map.Entry rules, so a node equals any entry with the same key and value, of whatever class.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * An entry of a {@link BackingMap}, linked to its neighbours in insertion order.
 */
public final class LinkedNode<K, V> implements Map.Entry<K, V> {
    public final K key;
    public V value;
    public LinkedNode<K, V> next;
    public LinkedNode<K, V> prev;

    public LinkedNode(K key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V value) {
        V old = this.value;
        this.value = value;
        return old;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
        return Objects.equals(key, other.getKey()) && Objects.equals(value, other.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key) ^ Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
