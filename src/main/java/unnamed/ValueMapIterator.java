package unnamed;

/**
 * Iterates the keys of a {@link MapKeySetView}.
 */
public class ValueMapIterator extends HashIterator {

	public final MapKeySetView owner;

	@Override
	public Object nextValue() {
		return lastReturned.keyAt(ValueMap.KEY);
	}

	public ValueMapIterator(MapKeySetView owner, int kind) {
		super(owner.map, kind);
		this.owner = owner;
	}
}
