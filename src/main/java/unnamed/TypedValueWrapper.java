/*
 * Iterates over the owning key set's map, yielding lastReturned's entry at ValueMap.KEY.
 */
package unnamed;

public class TypedValueWrapper extends HashIterator {

	public final MapKeySet owner;

	@Override
	public Object nextValue() {
		return lastReturned.keyAt(ValueMap.KEY);
	}


	public TypedValueWrapper(MapKeySet owner, int kind) {
		super(owner.map, kind);
		this.owner = owner;
	}

}
