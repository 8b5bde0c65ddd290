/*
 * Keeps map entries in insertion order. A circular doubly linked list of nodes around the header
 * sentinel holds the order, and a HashMap indexes each key's node for lookup. put, removeNode and
 * clear keep the list, the index and count in step. modCount is left for the iterators built from
 * this map to read.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A map that keeps its entries in insertion order, as the members of a {@link JsonObject}.
 */
public final class BackingMap<K, V> extends AbstractMap<K, V> {
    /**
     * Sentinel of the circular list: header.next is the first node and header.prev the last.
     */
    public final LinkedNode<K, V> header = new LinkedNode<>(null);
    private final Map<Object, LinkedNode<K, V>> index = new HashMap<>();
    public int count;
    /**
     * Grows on each added or removed key and on clear; replacing a value doesn't change it.
     */
    public int modCount;

    @Override
    public int size() {
        return count;
    }

    @Override
    public boolean containsKey(Object key) {
        return index.containsKey(key);
    }

    @Override
    public V get(Object key) {
        LinkedNode<K, V> node = index.get(key);
        return node == null ? null : node.value;
    }

    @Override
    public V put(K key, V value) {
        // Null keys are rejected.
        if (key == null) {
            throw new NullPointerException();
        }
        LinkedNode<K, V> node = index.get(key);
        // A new key is linked just before the header, which puts it last. An existing key keeps
        // its place and only its value changes.
        if (node == null) {
            node = new LinkedNode<>(key);
            node.prev = header.prev;
            node.next = header;
            header.prev.next = node;
            header.prev = node;
            index.put(key, node);
            count++;
            modCount++;
        }
        return node.setValue(value);
    }

    @Override
    public V remove(Object key) {
        LinkedNode<K, V> node = removeEntry(key);
        return node == null ? null : node.value;
    }

    public LinkedNode<K, V> removeEntry(Object key) {
        LinkedNode<K, V> node = index.get(key);
        if (node != null) {
            removeNode(node, true);
        }
        return node;
    }

    /**
     * With unlink false, the node's links stay as they are; only the index entry, count and
     * modCount change.
     */
    public void removeNode(LinkedNode<K, V> node, boolean unlink) {
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        index.remove(node.key);
        count--;
        modCount++;
    }

    @Override
    public void clear() {
        index.clear();
        // Pointing the header at itself empties the list; the old nodes are not unlinked one by
        // one.
        header.next = header;
        header.prev = header;
        count = 0;
        modCount++;
    }

    @Override
    public Set<K> keySet() {
        return new MapKeySet2(this);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            public int size() {
                return count;
            }

            @Override
            public Iterator<Map.Entry<K, V>> iterator() {
                // Entries come back in list order, which is insertion order.
                return new LinkedIterator2<Map.Entry<K, V>>(BackingMap.this) {
                    @Override
                    public Map.Entry<K, V> next() {
                        return nextNode();
                    }
                };
            }
        };
    }
}
