/*
 * Chooses a combining method by how many values are passed: two go to combinePair and three to
 * combine. Offset and count are handed on unchanged.
 */
package unnamed;

public abstract class ComponentDispatcher implements ValueFunction, PointCombiner {
	
	public final Value apply(Value[] values, int offset, int count) {
	
		switch(values.length) {
		case 2:
			return combinePair(offset, count, values[0], values[1]);
		case 3:
			return this.combine(offset, count, values[0], values[1], values[2]);
		// Any other array length, including zero, yields TypeCode4.FIFTEEN instead of throwing.
		default:
			return TypeCode4.FIFTEEN;
		}
	}

	public abstract Value combinePair(int row, int column, Value arg0, Value arg1);
}
