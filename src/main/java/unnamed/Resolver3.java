package unnamed;

public interface Resolver3 extends Combiner {

	/**
	 * Retrieve the entry at the given position and depth.
	 * @param position The position of the entry.
	 * @param depth The depth of the entry.
	 * @return The entry that was retrieved.
	 */
	Value at(int position, int depth);

}
