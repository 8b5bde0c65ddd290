/*
 * Iterator over an ItemCollection that drives one Walker and hands out one ItemView built on it.
 */
package unnamed;

import java.util.Iterator;

public class ItemIterator implements Iterator<Item> {

    private final Item current;
    private final Walker cursor;
    public final ItemCollection owner;


    @Override
    public Item next() {
        // Returns the same ItemView instance every time after advancing the shared cursor, never a
        // new object per element.
        cursor.advance();
        return current;
    }

    @Override
    public boolean hasNext() {
        return cursor.hasMore();
    }

    public ItemIterator(ItemCollection owner) {
        this.owner = owner;
        cursor = ItemCollection.accessor(owner).walker();
        current = new ItemView(owner, cursor);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException(SourceEvent.decodeString(""));
    }
}
