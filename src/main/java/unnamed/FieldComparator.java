/*
 * Orders PackedColor objects by the channel chosen by field (0 alpha, 1 red, 2 green, 3 blue),
 * returning the difference of the two values. Any other field value makes every pair compare
 * equal.
 */
package unnamed;

import java.util.Comparator;

public class FieldComparator implements Comparator {
	private final MedianCutQuantizer table;
	private final int field;

	@Override
	public int compare(Object lhs, Object rhs) {
		final PackedColor left = (PackedColor) lhs;
		final PackedColor right = (PackedColor) rhs;

		switch (field) {
		case 0:
			return left.alpha - right.alpha;

		case 1:
			return left.red - right.red;

		case 2:
			return left.green - right.green;

		case 3:
			return left.blue - right.blue;
		default:
			return 0;
		}
	}

	public FieldComparator(final MedianCutQuantizer ct, final int field) {
		this.table = ct;
		this.field = field;
	}
}
