/*
 * Orders Timestamped objects by ascending getTime(), comparing the longs directly instead of
 * subtracting them, so no int overflow can flip the sign.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Compare entities by their long values.
 */
public class LongValueComparator implements Comparator<Timestamped>, Serializable
{
	private static final long SERIAL_VERSION = 20130207L;

	public LongValueComparator()
	{

	}

	@Override
	public int compare(Timestamped s1, Timestamped s2)
	{
		long msec1 = s1.getTime();
		long msec2 = s2.getTime();
		return(msec1 < msec2 ? -1 : (msec1 > msec2 ? 1 : 0));
	}
}
