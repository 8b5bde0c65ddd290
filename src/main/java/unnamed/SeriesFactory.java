package unnamed;

/**
 * Convenience factory for series.
 */
public class SeriesFactory {

	/**
	 * Create a series with an increment of one.
	 * <p>
	 * @param start The start index
	 * @param end The end index
	 * @return The series running from start to end.
	 */
	public static Series create(int start, int end) {
		return create(start, end, 1);
	}

	/**
	 * Create a series with a custom increment.
	 *
	 * @param start The start index
	 * @param end The end index
	 * @param delta The increment
	 * @return The series from start to end.
	 */
	public static Series create(int start, int end, int delta) {
		return new Series(start, end, delta);
	}

	private SeriesFactory() {
	}
}
