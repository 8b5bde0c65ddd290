package unnamed;

public interface ElementArrayOps<T extends FieldElement2<T>> {
	
	/**
	 * Prepend a value to an array.
	 *
	 * @param value  Value to prepend to the array.
	 * @param array  Array
	 */
	T[] prepend(T value, T[] array);

	void replace(T value, T[] array, T replacement);

	/**
	 * Returns the size.
	 */
	int size();

}
