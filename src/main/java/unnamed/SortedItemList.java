/*
 * Collects WeightedArray items added one at a time and hands them back ordered by a
 * ScoreComparator built on this list. Sorting happens in sortedArray, which reorders the backing
 * list in place on every call and returns a fresh array copy. toObjectArray goes through
 * sortedArray, so both give the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortedItemList
        extends ItemCollection {
    private final ListOwner owner;
    private final List<WeightedArray> items = new ArrayList<WeightedArray>();

    public SortedItemList(ListOwner owner, int id, DoubleArraySource arraySource)
            throws NullArgumentException2, ParametricDistribution {
        super(owner, id, arraySource);

        this.owner = owner;
    }

    @Override
    public Object[] toObjectArray() {
        return sortedArray();
    }

    public WeightedArray[] sortedArray() {
        // Reorders items itself, so a later addItem appends after the sorted run until the next
        // call.
        Collections.sort(items, itemComparator());
        WeightedArray[] array = new WeightedArray[0];
        return items.toArray(array);
    }

    @Override
    public void clearItems() {
        items.clear();
    }

    private Comparator<WeightedArray> itemComparator() {
        return new ScoreComparator(this);
    }

    public static ListOwner getOwner(SortedItemList sortedItemList) {
        return sortedItemList.owner;
    }

    public void addItem(WeightedArray item) {
        items.add(item);
    }

    @Override
    public void addObject(Object object) {
        // An object that is not a WeightedArray fails with ClassCastException before anything is
        // added.
        addItem((WeightedArray) object);
    }
}
