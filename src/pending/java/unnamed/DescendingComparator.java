package unnamed;

import java.util.Comparator;

/**
 * Orders EntryRecords by info.value, largest first. graph is not read in compare.
 */
public class DescendingComparator implements Comparator
{
	private final RecordCodec graph;
	
	public DescendingComparator(final RecordCodec datamodel)
	{
		this.graph = datamodel;
	}
	
	@Override
	public int compare(final Object o1, final Object o2)
	{
		// Arguments that are not EntryRecords throw ClassCastException.
		final EntryRecord er1 = (EntryRecord) o1;
		final EntryRecord er2 = (EntryRecord) o2;
		
		return er2.info.value - er1.info.value;
	}

}
