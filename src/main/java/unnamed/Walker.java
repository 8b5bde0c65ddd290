package unnamed;

/**
 * A cursor over an array of results.
 */
public class Walker {

    private final Object[] items;
    private int index = -1;

    public Walker(final Object[] items) {
        this.items = items;
    }

    public boolean hasMore() {
        return index + 1 < items.length;
    }

    public void advance() {
        if (!hasMore()) {
            throw new java.util.NoSuchElementException();
        }
        index++;
    }

    /** @return the result at the cursor */
    public Object current() {
        return items[index];
    }
}
