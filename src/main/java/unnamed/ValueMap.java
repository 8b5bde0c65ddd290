/*
 * Keeps a one-to-one pairing of Comparable keys and values in which each BiKeyEntry node carries a
 * separate parent, left and right link and a colour flag for each tree, chosen by the index KEY or
 * VALUE. A put looks the key up in the key tree and the value in the value tree, and only when
 * both are absent links one new node into both trees. A removal by either side finds the node in
 * one tree and unlinks it from both. A set flag marks a node black and a clear flag red; a null
 * child counts as black. The fields count and modCount change only through put, removeEntry and
 * clear.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A map whose keys and values are both unique and {@link Comparable}, kept in two red-black trees
 * over the same {@link BiKeyEntry} nodes: one ordered by key, one ordered by value. So a lookup by
 * value costs as little as one by key.
 */
public class ValueMap extends AbstractMap {

    /** The index of the key in a node, and of the tree ordered by key. */
    public static final int KEY = 0;

    /** The index of the value in a node, and of the tree ordered by value. */
    public static final int VALUE = 1;

    /** The tree that the key iterators walk. */
    public static final int KEYS = KEY;

    /** The tree that the value iterators walk. */
    public static final int VALUES = VALUE;

    /** The index by which an iterator reads the value of a node. */
    public static final int VALUE_KEY = VALUE;

    /** The roots of the two trees, by {@link #KEY} and by {@link #VALUE}. */
    public final BiKeyEntry[] table = new BiKeyEntry[] { null, null };

    /**
     * The number of pairs, which equals the number of nodes in each tree.
     */
    public int count = 0;

    /**
     * Raised by one on each put, each removeEntry and each clear, even the clear of an empty map.
     */
    public int modCount = 0;

    public ValueMap() {
    }

    /**
     * Adds each pair through put, so a source map in which two keys share a value throws
     * IllegalArgumentException partway, with the earlier pairs already added.
     */
    public ValueMap(final Map map) {
        putAll(map);
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public boolean containsKey(final Object key) {
        // A null key throws NullPointerException and a non-Comparable key throws
        // ClassCastException, rather than returning false.
        return lookup(checked(key), KEY) != null;
    }

    @Override
    public boolean containsValue(final Object value) {
        // Searches the value tree, so this costs one tree descent instead of a scan over every
        // entry.
        return lookup(checked(value), VALUE) != null;
    }

    @Override
    public Object get(final Object key) {
        final BiKeyEntry node = lookup(checked(key), KEY);
        return node == null ? null : node.getValue();
    }

    /**
     * Adds a pair. Neither its key nor its value may stand in the map already.
     *
     * @throws IllegalArgumentException if the key or the value is there already
     */
    @Override
    public Object put(final Object key, final Object value) {
        // Both checks run before any insertion, so a rejected pair leaves both trees and count
        // unchanged.
        final Comparable k = checked(key);
        final Comparable v = checked(value);
        if (lookup(k, KEY) != null) {
            throw new IllegalArgumentException(String.valueOf(key));
        }
        if (lookup(v, VALUE) != null) {
            throw new IllegalArgumentException(String.valueOf(value));
        }
        // One node serves both trees, linked into each through that tree's own set of links.
        final BiKeyEntry node = new BiKeyEntry(k, v);
        insert(node, KEY);
        insert(node, VALUE);
        count++;
        modCount++;
        // Always null, because a key that is already present throws instead of replacing its
        // value.
        return null;
    }

    @Override
    public Object remove(final Object key) {
        // Returns the value of the removed pair, read from the node before it is unlinked.
        return removeBy(checked(key), KEY);
    }

    /**
     * Removes the pair holding the given value.
     *
     * @return the key of the removed pair, or {@code null} if the value was not there
     */
    public Object removeValue(final Object value) {
        return removeBy(checked(value), VALUE);
    }

    @Override
    public void clear() {
        // Dropping the two roots empties both trees at once; the nodes are not unlinked one by
        // one.
        modCount++;
        count = 0;
        table[KEY] = null;
        table[VALUE] = null;
    }

    @Override
    public Set entrySet() {
        return new EntryCollection(this);
    }

    /** The pairs, ordered by value. */
    public Set entrySetByValue() {
        return new EntrySetView2(this);
    }

    @Override
    public Set keySet() {
        return new MapKeySet(this);
    }

    public Set keySetByValue() {
        return new MapKeySetView(this);
    }

    @Override
    public Collection values() {
        return new ValueCollection(this);
    }

    /** Removes a node from both trees. */
    public void removeEntry(final BiKeyEntry node) {
        // The node must be present in both trees; each delete rebalances only the tree named by
        // its index, and the two calls touch different links, so their order does not matter.
        delete(node, KEY);
        delete(node, VALUE);
        count--;
        modCount++;
    }

    /** The node that follows {@code node} in the tree {@code index}, or {@code null}. */
    public static BiKeyEntry successor(final BiKeyEntry node, final int index) {
        if (node == null) {
            return null;
        }
        // With a right subtree, the successor is the least node in it.
        if (node.getRight(index) != null) {
            return firstEntry(node.getRight(index), index);
        }
        // Otherwise climb while arriving from a right child; the first ancestor reached from its
        // left side is the successor, and a null parent means node was the greatest. Example: in a
        // tree 2 with children 1 and 3, the successor of 1 is 2, and the climb from 3 passes 2 and
        // ends at null.
        BiKeyEntry child = node;
        BiKeyEntry parent = node.getParent(index);
        while (parent != null && child == parent.getRight(index)) {
            child = parent;
            parent = parent.getParent(index);
        }
        return parent;
    }

    /** The least node of the subtree under {@code node} in the tree {@code index}. */
    public static BiKeyEntry firstEntry(BiKeyEntry node, final int index) {
        // Follows left links to the end; a null node gives null.
        if (node != null) {
            while (node.getLeft(index) != null) {
                node = node.getLeft(index);
            }
        }
        return node;
    }

    private static Comparable checked(final Object o) {
        // A null argument throws NullPointerException and a non-Comparable one throws
        // ClassCastException, so neither can be stored or searched for.
        return (Comparable) Objects.requireNonNull(o);
    }

    private Object removeBy(final Comparable data, final int index) {
        final BiKeyEntry node = lookup(data, index);
        if (node == null) {
            return null;
        }
        // 1 - index selects the other side of the pair: removing by key (0) returns the value
        // stored at index 1, and removing by value returns the key.
        final Object other = node.keyAt(1 - index);
        removeEntry(node);
        return other;
    }

    /** The node whose key ({@code index} {@link #KEY}) or value is {@code data}, or {@code null}. */
    public BiKeyEntry lookup(final Comparable data, final int index) {
        // A plain binary-search descent ordered by data.compareTo; its cost grows with the height,
        // which the red-black rules keep logarithmic in count.
        BiKeyEntry node = table[index];
        while (node != null) {
            final int cmp = data.compareTo(node.keyAt(index));
            if (cmp == 0) {
                return node;
            }
            node = cmp < 0 ? node.getLeft(index) : node.getRight(index);
        }
        return null;
    }

    private void insert(final BiKeyEntry newNode, final int index) {
        BiKeyEntry node = table[index];
        if (node == null) {
            // The first node becomes the root and is made black by setting its flag.
            table[index] = newNode;
            newNode.setFlag(index);
            return;
        }
        final Comparable data = newNode.keyAt(index);
        while (true) {
            // Equal keys would go right, but put rejects duplicates before calling this, so a put
            // never reaches equality here.
            final boolean left = data.compareTo(node.keyAt(index)) < 0;
            final BiKeyEntry next = left ? node.getLeft(index) : node.getRight(index);
            if (next == null) {
                if (left) {
                    node.setLeft(newNode, index);
                } else {
                    node.setRight(newNode, index);
                }
                newNode.setParent(node, index);
                // The new node hangs as a leaf; fixAfterInsert makes it red and repairs a red
                // parent if there is one.
                fixAfterInsert(newNode, index);
                return;
            }
            node = next;
        }
    }

    private static boolean isRed(final BiKeyEntry node, final int index) {
        // Only a node that is present and has its flag clear counts as red.
        return node != null && node.isFlagClear(index);
    }

    private static boolean isBlack(final BiKeyEntry node, final int index) {
        return node == null || node.isFlagSet(index);
    }

    private static void setBlack(final BiKeyEntry node, final int index) {
        if (node != null) {
            node.setFlag(index);
        }
    }

    private static BiKeyEntry parentOf(final BiKeyEntry node, final int index) {
        return node == null ? null : node.getParent(index);
    }

    private static BiKeyEntry leftOf(final BiKeyEntry node, final int index) {
        return node == null ? null : node.getLeft(index);
    }

    private static BiKeyEntry rightOf(final BiKeyEntry node, final int index) {
        return node == null ? null : node.getRight(index);
    }

    /**
     * Lifts the right child into node's place and makes node its left child; the right child's old
     * left subtree moves across to become node's right subtree, which keeps the in-order sequence.
     * node must have a right child.
     */
    private void rotateLeft(final BiKeyEntry node, final int index) {
        final BiKeyEntry right = node.getRight(index);
        node.setRight(right.getLeft(index), index);
        if (right.getLeft(index) != null) {
            right.getLeft(index).setParent(node, index);
        }
        replaceChild(node, right, index);
        right.setLeft(node, index);
        node.setParent(right, index);
    }

    private void rotateRight(final BiKeyEntry node, final int index) {
        final BiKeyEntry left = node.getLeft(index);
        node.setLeft(left.getRight(index), index);
        if (left.getRight(index) != null) {
            left.getRight(index).setParent(node, index);
        }
        replaceChild(node, left, index);
        left.setRight(node, index);
        node.setParent(left, index);
    }

    /** Puts {@code replacement} where {@code node} hangs from its parent (or at the root). */
    private void replaceChild(final BiKeyEntry node, final BiKeyEntry replacement, final int index) {
        final BiKeyEntry parent = node.getParent(index);
        if (parent == null) {
            // A node without a parent is the root of this tree, so the root slot in table is
            // replaced instead.
            table[index] = replacement;
        } else if (node == parent.getLeft(index)) {
            parent.setLeft(replacement, index);
        } else {
            parent.setRight(replacement, index);
        }
        // replacement is null when a leaf is removed, and only a present node gets a parent link.
        if (replacement != null) {
            replacement.setParent(parent, index);
        }
    }

    private void fixAfterInsert(BiKeyEntry node, final int index) {
        // A new node starts red, which leaves the black heights equal; the loop then removes any
        // red node that sits under a red parent.
        node.clearFlag(index);
        while (node != null && node != table[index] && isRed(node.getParent(index), index)) {
            final BiKeyEntry parent = node.getParent(index);
            final BiKeyEntry grandParent = parent.getParent(index);
            if (parent == leftOf(grandParent, index)) {
                final BiKeyEntry uncle = rightOf(grandParent, index);
                // Red uncle: parent and uncle turn black and the grandparent turns red, then the
                // check repeats two levels up, since the grandparent may now sit under a red node.
                if (isRed(uncle, index)) {
                    parent.setFlag(index);
                    uncle.setFlag(index);
                    grandParent.clearFlag(index);
                    node = grandParent;
                } else {
                    // Black uncle with node as the inner child: rotate it to the outer side so
                    // that a single rotation at the grandparent finishes the repair.
                    if (node == parent.getRight(index)) {
                        node = parent;
                        rotateLeft(node, index);
                    }
                    // The parent turns black and the grandparent red, then the rotation puts the
                    // black parent above both; the loop ends because the parent is black.
                    setBlack(parentOf(node, index), index);
                    final BiKeyEntry g = parentOf(parentOf(node, index), index);
                    if (g != null) {
                        g.clearFlag(index);
                        rotateRight(g, index);
                    }
                }
            } else {
                // Mirror image of the branch above, for a parent that is the right child.
                final BiKeyEntry uncle = leftOf(grandParent, index);
                if (isRed(uncle, index)) {
                    parent.setFlag(index);
                    uncle.setFlag(index);
                    grandParent.clearFlag(index);
                    node = grandParent;
                } else {
                    if (node == parent.getLeft(index)) {
                        node = parent;
                        rotateRight(node, index);
                    }
                    setBlack(parentOf(node, index), index);
                    final BiKeyEntry g = parentOf(parentOf(node, index), index);
                    if (g != null) {
                        g.clearFlag(index);
                        rotateLeft(g, index);
                    }
                }
            }
        }
        // Recolouring can leave the root red; making it black adds one black level to every path
        // alike.
        table[index].setFlag(index);
    }

    private void delete(final BiKeyEntry node, final int index) {
        // Only removing a black node changes black heights; removing a red one needs no repair.
        boolean removedBlack = node.isFlagSet(index);
        BiKeyEntry child;
        BiKeyEntry childParent;
        if (node.getLeft(index) == null) {
            child = node.getRight(index);
            childParent = node.getParent(index);
            replaceChild(node, child, index);
        } else if (node.getRight(index) == null) {
            child = node.getLeft(index);
            childParent = node.getParent(index);
            replaceChild(node, child, index);
        } else {
            // With two children, the in-order successor, which has no left child, takes node's
            // place and colour, so the colour that actually leaves the tree is the successor's.
            final BiKeyEntry next = firstEntry(node.getRight(index), index);
            removedBlack = next.isFlagSet(index);
            child = next.getRight(index);
            // A successor that is node's direct right child keeps its own right subtree, and the
            // gap it leaves lies directly under it.
            if (next.getParent(index) == node) {
                childParent = next;
            } else {
                // Otherwise the successor is unhooked from deeper down, its right child moves up
                // into its place, and it takes over node's right subtree.
                childParent = next.getParent(index);
                replaceChild(next, child, index);
                next.setRight(node.getRight(index), index);
                next.getRight(index).setParent(next, index);
            }
            replaceChild(node, next, index);
            next.setLeft(node.getLeft(index), index);
            next.getLeft(index).setParent(next, index);
            next.copyFlag(node, index);
        }
        if (removedBlack) {
            // child may be null, so its parent is passed separately for the repair to find the
            // sibling.
            fixAfterDelete(child, childParent, index);
        }
        // Clears this tree's links and leaves the removed node black, so it keeps no references
        // into this tree.
        node.setLeft(null, index);
        node.setRight(null, index);
        node.setParent(null, index);
        node.setFlag(index);
    }

    private void fixAfterDelete(BiKeyEntry node, BiKeyEntry parent, final int index) {
        // node carries one extra black, which the loop either moves upward or settles by rotation;
        // the loop stops at the root or at a red node.
        while (node != table[index] && isBlack(node, index)) {
            if (node == parent.getLeft(index)) {
                BiKeyEntry sibling = parent.getRight(index);
                // Red sibling: rotate it above the parent so that node gets a black sibling, which
                // leads into one of the cases below.
                if (isRed(sibling, index)) {
                    sibling.setFlag(index);
                    parent.clearFlag(index);
                    rotateLeft(parent, index);
                    sibling = parent.getRight(index);
                }
                // Sibling with two black children: turning it red takes one black from its side,
                // so the extra black moves up to the parent.
                if (isBlack(leftOf(sibling, index), index) && isBlack(rightOf(sibling, index), index)) {
                    sibling.clearFlag(index);
                    node = parent;
                    parent = node.getParent(index);
                } else {
                    // Only the sibling's near child is red: rotate it into the sibling's place so
                    // that the far child is red.
                    if (isBlack(rightOf(sibling, index), index)) {
                        setBlack(leftOf(sibling, index), index);
                        sibling.clearFlag(index);
                        rotateRight(sibling, index);
                        sibling = parent.getRight(index);
                    }
                    // Far child red: the sibling takes the parent's colour, the parent and far
                    // child turn black, and rotating at the parent adds the missing black on
                    // node's side; moving node to the root ends the loop.
                    sibling.copyFlag(parent, index);
                    parent.setFlag(index);
                    setBlack(rightOf(sibling, index), index);
                    rotateLeft(parent, index);
                    node = table[index];
                    parent = null;
                }
            } else {
                // Mirror image of the branch above, for node as the right child.
                BiKeyEntry sibling = parent.getLeft(index);
                if (isRed(sibling, index)) {
                    sibling.setFlag(index);
                    parent.clearFlag(index);
                    rotateRight(parent, index);
                    sibling = parent.getLeft(index);
                }
                if (isBlack(leftOf(sibling, index), index) && isBlack(rightOf(sibling, index), index)) {
                    sibling.clearFlag(index);
                    node = parent;
                    parent = node.getParent(index);
                } else {
                    if (isBlack(leftOf(sibling, index), index)) {
                        setBlack(rightOf(sibling, index), index);
                        sibling.clearFlag(index);
                        rotateLeft(sibling, index);
                        sibling = parent.getLeft(index);
                    }
                    sibling.copyFlag(parent, index);
                    parent.setFlag(index);
                    setBlack(leftOf(sibling, index), index);
                    rotateRight(parent, index);
                    node = table[index];
                    parent = null;
                }
            }
        }
        // A red node that stopped the loop turns black to absorb the extra black, and the root is
        // made black in any case.
        setBlack(node, index);
    }
}
