package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the linear indices of an IndexSpace in order, keeping the index in each dimension.
 */
public class MixedRadixIterator implements Iterator<Integer> {

    private final int[] counter;

    private final int[] dimensions;

    private final int last;

    private final int maxCount;

    private int count = -1;

    public MixedRadixIterator(IndexSpace space) {
        this.dimensions = IndexSpace.getDimensionsOf(space);
        this.last = IndexSpace.getLastDimension(space);
        this.counter = new int[IndexSpace.getRank(space)];
        this.maxCount = IndexSpace.getSizeOf(space) - 1;
        this.counter[last] = -1;
    }

    public boolean hasNext() {
        return count < maxCount;
    }

    public Integer next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        for (int i = last; i >= 0; i--) {
            if (counter[i] == dimensions[i] - 1) {
                counter[i] = 0;
            } else {
                counter[i]++;
                break;
            }
        }
        return Integer.valueOf(++count);
    }

    /** The index in each dimension of the current position. */
    public int[] getCounts() {
        return counter.clone();
    }
}
