package unnamed;

/**
 * The item at the cursor of a walk through a collection's results.
 */
public class ItemView implements Item {

    private final ItemCollection owner;
    private final Walker cursor;

    public ItemView(final ItemCollection owner, final Walker cursor) {
        this.owner = owner;
        this.cursor = cursor;
    }

    /** @return the result at the cursor */
    public Object getValue() {
        return cursor.current();
    }
}
