/*
 * Passes iteration through to the wrapped iterator and keeps the given ItemNode as a public field.
 * Removal through this wrapper always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public class IteratorWrapper
implements Iterator {
    public final Iterator iterator;
    public final ItemNode node;

    @Override
    public Object next() {
        return this.iterator.next();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    public IteratorWrapper(ItemNode itemNode, Iterator source) {
        this.node = itemNode;
        this.iterator = source;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException(ProcessorRunner.decode(""));
    }
}
