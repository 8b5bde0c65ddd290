/*
 * Feeds parameter arrays from an iterator, one by one on the calling thread, to a processor with
 * one fixed context, and stops when the iterator is empty. decodeText is independent of that loop:
 * it rebuilds a string by XORing its characters, from the last one backwards, alternately with two
 * fixed keys.
 */
package unnamed;

import java.util.Iterator;

public class BatchTask implements Runnable
{
    private final Iterator<double[]> iterator;
    private final ParameterProcessor processor;
    private final ProcessingContext context;

    public BatchTask(final ProcessingContext context,final Iterator<double[]> iterator1, final ParameterProcessor callback)
    {
        this.context = context;
        iterator = iterator1;
        processor = callback;
    }

    public void run()
    {
        // Checks hasNext before every next, so an empty iterator returns at once and the processor
        // is never called.
        do
        {
            if(!iterator.hasNext())
            {
                return;
            }
            double parameters[] = iterator.next();
            processor.process(context, parameters);
        } while(true);
    }

	public static String decodeText(Object encoded) {
		String str = (String) encoded;
		int length = str.length();
		char[] chars = new char[length];
		// Keys alternate starting from the last character, which always gets firstKey, so a
		// character's key depends on its distance from the end; for length 3, indices 2 and 0 use
		// firstKey and index 1 uses secondKey.
		int secondKey = 5 << 3 ^ 1, firstKey = (3 ^ 5) << 3 ^ (2 ^ 5), n = length - 1;
		while (n >= 0) {
			chars[n] = (char) (str.charAt(n) ^ firstKey);
			n--;
			if (n < 0)
				break;
			chars[n] = (char) (str.charAt(n) ^ secondKey);
			n--;
		}
		return new String(chars);
	}
}
