package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Hands out one array once.
 */
public class SingleArrayIterator implements Iterator<int[]> {
    private final int[] value;
    private boolean more = true;

    public SingleArrayIterator(int[] value) {
        this.value = value;
    }

    @Override
    public boolean hasNext() {
        return more;
    }

    @Override
    public int[] next() {
        if (!more) {
            throw new NoSuchElementException();
        }
        more = false;
        return value;
    }
}
