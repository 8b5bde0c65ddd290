package unnamed;

import java.util.Iterator;

public class ConvertingIterator<T> implements Iterator<Listener>
{

	private Iterator<T> delegate;

	/** (non-Javadoc)
	 * @see java.util.Iterator#next()
	 */
	@Override public Listener next()
	{
		return new ValueHolder<T>(delegate.next());
	}

	/** (non-Javadoc)
	 * @see java.util.Iterator#hasNext()
	 */
	@Override public boolean hasNext()
	{
		return delegate.hasNext();
	}

	/** (non-Javadoc)
	 * @see java.util.Iterator#remove()
	 */
	@Override public void remove()
	{
		delegate.remove();
	}

	public ConvertingIterator(Iterator<T> iterator)
	{
		this.delegate = iterator;
	}

}
