package unnamed;

/**
 * A function applied to values taken from an array.
 */
public interface Function2 {
	/**
	 * Invoke the function
	 */
	Value apply(Value[] top, int index, int count);
}
