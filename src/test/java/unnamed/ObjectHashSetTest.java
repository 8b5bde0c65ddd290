/*
 * Checks that ObjectHashSet keeps a single copy of a node added again after another node with the
 * same hash remainder was removed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class ObjectHashSetTest {

    @Test
    void aNodeAddedAgainAfterItsNeighbourLeftIsHeldOnce() {
        ConditionalNode first = new ConditionalNode();
        ConditionalNode second = new ConditionalNode();
        // Draws new nodes until both hash codes leave the same remainder mod 4, so the two nodes
        // collide in their low hash bits.
        while (second.hashCode() % 4 != first.hashCode() % 4) {
            second = new ConditionalNode();
        }
        ObjectHashSet set = new ObjectHashSet();
        set.add(first);
        set.add(second);
        // After first is removed, the repeated add of second must find the entry already present;
        // a one-element array shows it did.
        set.remove(first);
        set.add(second);
        assertArrayEquals(new ConditionalNode[] {second}, set.toArray());
    }
}
