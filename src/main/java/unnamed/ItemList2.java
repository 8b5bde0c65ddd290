/*
 * Holds a list of styled text items and returns that same list, not a copy, so changes made
 * through either reference are shared.
 */
package unnamed;

import java.util.List;

public final class ItemList2 implements ItemSource {
    private final List<StyledText2> items;

    public ItemList2(List<StyledText2> items) {
        this.items = items;
    }

    public List<StyledText2> getItems() {
        return items;
    }
}
