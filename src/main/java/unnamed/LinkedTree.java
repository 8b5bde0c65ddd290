package unnamed;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map that keeps its entries in the order they were put in: each entry is a {@link LinkedTreeNode} of the list
 * that starts and ends at {@link #header}; an index finds the node of a key.
 */
public final class LinkedTree<K, V> extends AbstractMap<K, V> {

	public final LinkedTreeNode<K, V> header = new LinkedTreeNode<K, V>();

	private final Map<Object, LinkedTreeNode<K, V>> index = new HashMap<Object, LinkedTreeNode<K, V>>();

	public int size;

	public int modCount;

	@Override
	public int size() {
		return size;
	}

	@Override
	public boolean containsKey(Object key) {
		return index.containsKey(key);
	}

	@Override
	public V get(Object key) {
		final LinkedTreeNode<K, V> node = index.get(key);
		return node == null ? null : node.value;
	}

	@Override
	public V put(K key, V value) {
		LinkedTreeNode<K, V> node = index.get(key);
		if (node == null) {
			final int hash = key == null ? 0 : key.hashCode();
			node = new LinkedTreeNode<K, V>(null, key, hash, header, header.prev);
			index.put(key, node);
			size++;
			modCount++;
		}
		return node.setValue(value);
	}

	@Override
	public V remove(Object key) {
		final LinkedTreeNode<K, V> node = index.get(key);
		if (node == null) {
			return null;
		}
		removeNode(node, true);
		return node.value;
	}

	/** @return the node that holds the entry's key and value, or null */
	public LinkedTreeNode<K, V> findByEntry(Map.Entry<?, ?> entry) {
		final LinkedTreeNode<K, V> node = index.get(entry.getKey());
		return node != null && node.equals(entry) ? node : null;
	}

	/** Takes the node out of the map; unlink also takes it out of the list. */
	public void removeNode(LinkedTreeNode<K, V> node, boolean unlink) {
		if (unlink) {
			node.prev.next = node.next;
			node.next.prev = node.prev;
			node.next = node.prev = null;
		}
		index.remove(node.key);
		size--;
		modCount++;
	}

	@Override
	public void clear() {
		index.clear();
		header.next = header.prev = header;
		size = 0;
		modCount++;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Set<Map.Entry<K, V>> entrySet() {
		return new EntrySetView(this);
	}
}
