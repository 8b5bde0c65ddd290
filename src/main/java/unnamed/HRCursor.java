package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * Cursor over the entries of a {@link HashRingMap}.
 *
 * @see HashRingMap
 */
public class HRCursor {

    private final int expectedModCount;

    private int lastIndex, nextIndex;

    public final HashRingMap collection;

    /**
     * Creates a cursor positioned on the first entry.
     * @param hashRingMap
     */
    private HRCursor(HashRingMap hashRingMap) {

        collection = hashRingMap;

        expectedModCount = HashRingMap.getModCount(hashRingMap);

        nextIndex = -1;

        try {

            advance();

        } catch (NoSuchElementException e) {
            // An empty map leaves the cursor without elements
        }
    }

    public HRCursor(HashRingMap collection, CursorFactory cursorFactory) {
        this(collection);
    }
    
    /**
     * Checks if an element is present in this cursor
     * @return true if the next element is present
     */
    public boolean hasNext() {

        return nextIndex >= 0;
    }

    /**
     * Returns the current value pointed by the cursor
     * @return the current element
     */
    public int next() throws ConcurrentModificationException, NoSuchElementException {

        if (expectedModCount != HashRingMap.getModCount(collection))
            throw new ConcurrentModificationException();

        if (lastIndex < 0)
            throw new NoSuchElementException();

        return HashRingMap.elements(collection)[lastIndex];
    }

    /**
     * Moves the cursor to the next entry whose flag is set
     */
    public void advance() throws ConcurrentModificationException, NoSuchElementException {

        if (expectedModCount != HashRingMap.getModCount(collection))
            throw new ConcurrentModificationException();

        lastIndex = nextIndex;

        try
        {
            while (HashRingMap.flags(collection)[++nextIndex] != 1);
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            // Marking the end of the cursor
            nextIndex = -2;

            if(lastIndex < 0)
                throw new NoSuchElementException();
        }
    }

    public Element3 current() throws ConcurrentModificationException, NoSuchElementException {

        if (expectedModCount != HashRingMap.getModCount(collection))
            throw new ConcurrentModificationException();

        if (lastIndex < 0)
            throw new NoSuchElementException();

        return HashRingMap.nodes(collection)[lastIndex];
    }
}
