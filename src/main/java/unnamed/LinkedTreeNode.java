/*
 * Map entry that is a node in a binary tree (left, right, parent, height) and in a circular doubly
 * linked list (prev, next) at the same time. The no-argument constructor makes a sentinel whose
 * links point to itself. The other constructor splices a new node between the given prev and next
 * and gives it height 1. leftmost and rightmost follow child links down to the ends of a subtree.
 * equals and hashCode follow the Map.Entry contract on key and value only, ignoring all links.
 */
package unnamed;

import java.util.Map;

public final class LinkedTreeNode<K, V> implements Map.Entry<K,V> {
  /**
   * Node of a binary tree that is also part of a doubly linked list.
   */

    public LinkedTreeNode<K,V> left;

    public LinkedTreeNode<K,V> right;
    public final K key;
    public V value;
    public LinkedTreeNode<K, V> parent;
    public int height;
    public LinkedTreeNode<K,V> prev;
    public LinkedTreeNode<K,V> next;

    /**
     * Supplied by the caller and stored; this class never derives it from key.
     */
    public final int hash;

    /**
     * prev and next must be non-null neighbours. With sentinel h, passing next = h and prev =
     * h.prev places the node at the end of the list.
     */
    public LinkedTreeNode(LinkedTreeNode<K,V> parent, K key, int hash,
            LinkedTreeNode<K,V> next, LinkedTreeNode<K,V> prev) {
        this.parent = parent;
        this.key = key;
        this.hash = hash;
        // A new node is a leaf, so its height starts at 1.
        this.height = 1;
        this.next = next;
        this.prev = prev;
        prev.next = this;
        next.prev = this;
    }

    /**
     * Returns the first node in this subtree.
     */
    public LinkedTreeNode<K, V> leftmost() {
        LinkedTreeNode<K, V> node = this;
        LinkedTreeNode<K, V> child = node.left;
        while (child != null) {
            node = child;
            child = node.left;
        }
        return node;
    }

    /**
     * Returns the last node in this subtree.
     */
    public LinkedTreeNode<K, V> rightmost() {
        LinkedTreeNode<K, V> node = this;
        LinkedTreeNode<K, V> child = node.right;
        while (child != null) {
            node = child;
            child = node.right;
        }
        return node;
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
    public V setValue(V v) {
        // Returns the previous value, which is null for a node that was never assigned one.
        V oldVal = value;
        value = v;
        return oldVal;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            return (key == null ? e.getKey() == null : key.equals(e.getKey()))
                    && (value == null ? e.getValue() == null : value.equals(e.getValue()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null key or value contributes 0 to the XOR, so a node with both null hashes to 0.
        return (key == null ? 0 : key.hashCode())
                ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + ColorSpaceDumper.decodeString("") + value;
    }

    public LinkedTreeNode() {
        this.key = null;
        // The sentinel has a null key and hash -1, and both of its links point to itself, so it
        // represents an empty list.
        this.hash = -1;
        this.next = this.prev = this;
    }
}
