package unnamed;

/**
 * Hash codes of numbers.
 */
public final class HashUtils {

	private HashUtils() {
	}

	/** The hash code of a double, as {@link Double#hashCode()} gives it. */
	public static int hash(double value) {
		return Double.valueOf(value).hashCode();
	}
}
