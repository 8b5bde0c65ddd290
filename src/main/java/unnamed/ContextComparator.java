/*
 * Orders Child objects by ascending getKey() value, returning -1, 0 or 1.
 */
package unnamed;

import java.util.Comparator;

public class ContextComparator implements Comparator<Child> {
	public final SortContext context;

	public ContextComparator(SortContext context) {
		this.context = context;
	}

	public int compare(Child c1, Child c2) {
		return c1.getKey() < c2.getKey() ? -1 : c1.getKey() == c2.getKey() ? 0 : 1;
	}
}
