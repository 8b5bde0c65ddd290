/*
 * Wraps one Value, passing 1 to BoundedIndexSet; create returns it for any index.
 */
package unnamed;

public final class SingleElementList extends BoundedIndexSet {

	private final Value value;

	public SingleElementList(Value element) {
		super(1);
		value = element;
	}

	@Override
	public Value create(int index) {
		return value;
	}
	
}
