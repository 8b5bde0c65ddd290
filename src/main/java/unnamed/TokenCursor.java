package unnamed;

import java.util.List;

/**
 * Hands out the records of a list one by one, with a look at the type of the next one.
 */
public final class TokenCursor {
    private final List list;
    private int index;

    public TokenCursor(final List list, final int start) {
        this.list = list;
        this.index = start;
    }

    public boolean hasNext() {
        return index < list.size();
    }

    public Event next() {
        if (!hasNext()) {
            throw new IllegalStateException();
        }
        return (Event) list.get(index++);
    }

    /** @return the type of the next record, or -1 at the end */
    public int peek() {
        return hasNext() ? ((Event) list.get(index)).getType() : -1;
    }
}
