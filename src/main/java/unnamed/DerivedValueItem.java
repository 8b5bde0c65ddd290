/*
 * Iterates the entries of a value collection's map, yielding the value stored under
 * ValueMap.VALUE_KEY in each.
 */
package unnamed;

public class DerivedValueItem extends HashIterator
{
	public final ValueCollection source;

	public DerivedValueItem(ValueCollection source, int attributeCount)
	{
		super(source.map, attributeCount);

		this.source = source;
	}

	@Override
	public Object nextValue()
	{
		return lastReturned.keyAt(ValueMap.VALUE_KEY);
	}
}
