/*
 * Holds exactly one Value: size is 1, and get accepts only index 0 and throws a RuntimeException
 * naming any other index.
 */
package unnamed;

public final class SingleSlotProvider implements Bounds2 {
	
	private final Value item;

	@Override
	public Value get(final int index) {
		if (0 != index) {
			throw new RuntimeException(LiteralsA.message((Object) "") + index
					+ ParseFailure.message(""));
		}
		return item;
	}

	@Override
	public int size() {
		return 1;
	}

	public SingleSlotProvider(final Value item) {
		this.item = item;
	}
}
