package unnamed;

import java.util.Comparator;

/**
 * Orders the results of a list from the best fit to the worst: by the weighted sum of squares of the
 * differences between the owner's target and each result's value; missing results come last.
 */
public class ItemComparator implements Comparator<Item> {
    private final SortedItemList2 list;

    public ItemComparator(SortedItemList2 list) {
        this.list = list;
    }

    @Override
    public int compare(Item a, Item b) {
        if (a == null) {
            return (b == null) ? 0 : 1;
        } else if (b == null) {
            return -1;
        }
        return Double.compare(weightedResidual(a), weightedResidual(b));
    }

    private double weightedResidual(Item item) {
        final AbstractWeightedFunction owner = SortedItemList2.getOwner(list);
        final double[] value = ((ValueVectorPair) item).getValue();
        final double[] target = owner.getCoefficients();
        final double[] r = new double[target.length];
        for (int i = 0; i < r.length; i++) {
            r[i] = target[i] - value[i];
        }
        final double[] wr = owner.getShape().operate(r);
        double sum = 0;
        for (int i = 0; i < r.length; i++) {
            sum += r[i] * wr[i];
        }
        return sum;
    }
}
