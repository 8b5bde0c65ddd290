package unnamed;

import java.util.Comparator;

public class ValueComparator2 implements Comparator<WeightedArray> {
	public final ValueTable values;

	public final boolean ascending;

	public ValueComparator2(final ValueTable values, final boolean ascending) {
		super();
		this.values = values;
		this.ascending = ascending;
	}

	/**
	 * Each key's value must be a Number, or the cast throws. Descending order swaps the arguments.
	 * Double.compare sorts NaN above every other value.
	 */
	public int compare(final WeightedArray k1, final WeightedArray k2) {
		double v1 = ((Number)k1.getValue()).doubleValue();
		double v2 = ((Number)k2.getValue()).doubleValue();
		return ascending ? Double.compare(v1, v2) : Double.compare(v2, v1);
	}
}
