package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the file names of a {@link FileSequence}, from its first index up to its first unreadable one.
 */
public class SequenceIterator implements Iterator<String> {
    private final FileSequence sequence;
    private final int limit;
    private int index;

    public SequenceIterator(FileSequence sequence, int first, int limit) {
        this.sequence = sequence;
        this.index = first;
        this.limit = limit;
    }

    @Override
    public boolean hasNext() {
        return index < limit;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return sequence.formatName(index++);
    }
}
