package unnamed;

/**
 * Compares two arrays as sets: equal where each element of one is equal to an element of the other.
 */
public class ArrayMatcher {
	public static boolean matches(Object[] a, Object[] b) {
		if (a.length != b.length) {
			return false;
		}
		return containsAll(a, b) && containsAll(b, a);
	}

	private static boolean containsAll(Object[] a, Object[] b) {
		for (Object x : a) {
			boolean found = false;
			for (int i = 0; i < b.length && !found; i++) {
				found = x == null ? b[i] == null : x.equals(b[i]);
			}
			if (!found) {
				return false;
			}
		}
		return true;
	}
}
