/*
 * Deprecated item list that collects Items and returns them ordered by an ItemComparator built
 * over this list; toArray and getSortedItems share that path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Deprecated
public class SortedItemList2 extends BaseItemList {
    private final AbstractWeightedFunction owner;
    private final List<Item> items;

    public static AbstractWeightedFunction getOwner(SortedItemList2 arg) {
        return arg.owner;
    }

    private Comparator<Item> createComparator() {
        return new ItemComparator(this);
    }

    public Item[] getSortedItems() {
        // Sorts the backing list in place, so the stored order stays sorted after the call; the
        // returned array is a separate copy.
        Collections.sort(items, createComparator());
        return items.toArray(new Item[0]);
    }

    @Override
    public Object[] toArray() {
        return getSortedItems();
    }

    @Override
    public void clear() {
        items.clear();
    }

    public void addItem(Item item) {
        items.add(item);
    }

    @Override
    public void add(Object val) {
        // Values that are not Items fail the cast with ClassCastException.
        addItem((Item) val);
    }

    public SortedItemList2(AbstractWeightedFunction owner, int itemCount, DoubleArraySource itemGenerator) throws NullArgumentException2, ParametricDistribution {
        super(owner, itemCount, itemGenerator);
        this.items = new ArrayList<Item>();
        this.owner = owner;
    }

}
