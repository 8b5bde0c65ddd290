/*
 * Orders weighted arrays by value: ascending when the owner's order is INCREASING, descending
 * otherwise.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator<WeightedArray> {
	public final SortedItemList ordering;

	@Override
	public int compare(WeightedArray aw, WeightedArray bw) {
		// Nulls sort after every non-null array, and two nulls compare as equal.
		if (aw == null) {
			return (bw == null ? 0 : 1);
		}

		if (bw == null) {
			return -1;
		}

		final double ad = aw.getValue().doubleValue();
		final double bd = bw.getValue().doubleValue();

		if (SortedItemList.getOwner(this.ordering).toObjectArray() == SortOrder.INCREASING) {
			return Double.compare(ad, bd);
		}

		return Double.compare(bd, ad);
	}

	public ScoreComparator(SortedItemList gj) {
		this.ordering = gj;
	}
}
