package unnamed;

/**
 * A space that points, vectors and regions belong to: its dimension and the space of its hyperplanes.
 */
public interface Bound {

	/** The number of dimensions. */
	int getDimension();

	/**
	 * The space of one dimension less.
	 * @throws CheckedFailure if this space has no such space
	 */
	Bound toWrapper() throws CheckedFailure;
}
