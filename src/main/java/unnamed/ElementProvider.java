package unnamed;

/**
 * <p>An interface for objects that provide arrays of elements by index.</p>
 */
public interface ElementProvider {
	/**
	 * <p>Gets the elements at the position specified by an index.</p>
	 * @param index the index of the elements
	 * @return the elements at the specified index.
	 */
	public PixelFormat2[] elementsAt(int index);
}
