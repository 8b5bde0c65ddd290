/*
 * Fail-fast iterator over the entries of one slot of a ValueMap table, chosen by the index given
 * to the constructor. It starts at ValueMap.firstEntry for that slot and steps with
 * ValueMap.successor. Both next and remove compare the map's modCount with the count captured at
 * construction. Subclasses turn the entry last returned into a value through nextValue.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

// Referenced classes of package unnamed:
//            ValueMap, BiKeyEntry

public abstract class HashIterator
    implements Iterator
{

    public abstract Object nextValue();

    public boolean hasNext()
    {
        return nextNode != null;
    }

    public Object next()
        throws NoSuchElementException, ConcurrentModificationException
    {
        if(nextNode == null)
            throw new NoSuchElementException();
        if(map.modCount != expectedModCount)
            throw new ConcurrentModificationException();
        // lastReturned is set before nextValue runs so the subclass can read the current entry
        // from it. nextNode already points ahead, so hasNext answers without touching the map.
        lastReturned = nextNode;
        nextNode = ValueMap.successor(nextNode, index);
        return nextValue();
    }

    public HashIterator(ValueMap valueMap, int entryIndex)
    {
        map = valueMap;
        index = entryIndex;
        expectedModCount = valueMap.modCount;
        lastReturned = null;
        nextNode = ValueMap.firstEntry(valueMap.table[index], index);
    }

    public void remove()
        throws IllegalStateException, ConcurrentModificationException
    {
        if(lastReturned == null)
            throw new IllegalStateException();
        if(map.modCount != expectedModCount)
        {
            throw new ConcurrentModificationException();
        } else
        {
            map.removeEntry(lastReturned);
            // Raising expectedModCount by one lets this iterator keep going after its own removal,
            // provided removeEntry advanced modCount by one; any other change still fails the
            // check.
            expectedModCount++;
            // Clearing lastReturned makes a second remove without an intervening next throw
            // IllegalStateException.
            lastReturned = null;
            return;
        }
    }

    private int index;

    public final ValueMap map;

    public BiKeyEntry lastReturned;

    private int expectedModCount;

    private BiKeyEntry nextNode;
}
