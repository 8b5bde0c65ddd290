package unnamed;

/**
 * Produces a number one past a given index.
 */
public final class IncrementingResolver implements Resolver3, Combiner {

	public Value incrementFrom(int row, int index, Value prev) {
		int prevIndex;

		if (prev instanceof Bounded) {
			prevIndex = ((Bounded) prev).getIndex();
		} else if (prev instanceof ShapeFactory) {
			prevIndex = ((ShapeFactory) prev).getIndex();
		} else {
			return TypeCode4.FIFTEEN;
		}

		return new NumberValue(prevIndex + 1);
	}

	public Value resolve(Value[] inner, int row, int index) {
		switch (inner.length) {
			default:
				return TypeCode4.FIFTEEN;
			case 0:
				return nextIndex(row, index);
			case 1:
				return incrementFrom(row, index, inner[0]);
		}
	}

	public Value nextIndex(int startIndex, int index) {
		return new NumberValue(index + 1);
	}
}
