/*
 * Iterates the entries of an entry collection's map, yielding each entry itself rather than a
 * value from it.
 */
package unnamed;

public class ReferencedValueItem extends HashIterator
{
	public final EntryCollection source;

	@Override
	public Object nextValue() {
		return lastReturned;
	}

	public ReferencedValueItem(EntryCollection yep, int attributeCount) {
		super(yep.map, attributeCount);

		source = yep;
	}
}
