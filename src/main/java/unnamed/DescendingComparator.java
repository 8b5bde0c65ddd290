package unnamed;

import java.util.Comparator;

/**
 * Orders PagePoints by type code, largest first. graph is not read in compare.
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
		// Arguments that are not PagePoints throw ClassCastException.
		final PagePoint er1 = (PagePoint) o1;
		final PagePoint er2 = (PagePoint) o2;
		
		return er2.type.code - er1.type.code;
	}

}
