/*
 * Yields the number one past an index. The index is taken from the index argument or from a
 * previous Limit or ShapeFactory value, and apply chooses between these by how many inner values
 * it gets.
 */
package unnamed;

/**
 * Produces a number one past a given index.
 */
public final class IncrementingResolver implements Resolver3, Combiner {

	public Value incrementFrom(int row, int index, Value prev) {
		int prevIndex;

		if (prev instanceof Limit) {
			prevIndex = ((Limit) prev).getFirstColumn();
		} else if (prev instanceof ShapeFactory) {
			prevIndex = ((ShapeFactory) prev).getHeight();
		} else {
			// A previous value of any other type yields TypeCode4.FIFTEEN instead of a number.
			return TypeCode4.FIFTEEN;
		}

		return new NumberValue(prevIndex + 1);
	}

	public Value apply(Value[] inner, int row, int index) {
		// With no inner values, index 4 gives 5. One inner value is incremented from, and two or
		// more yield TypeCode4.FIFTEEN.
		switch (inner.length) {
			default:
				return TypeCode4.FIFTEEN;
			case 0:
				return at(row, index);
			case 1:
				return incrementFrom(row, index, inner[0]);
		}
	}

	public Value at(int startIndex, int index) {
		return new NumberValue(index + 1);
	}
}
