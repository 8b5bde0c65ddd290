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

	/** A value that describes itself as a value. */
	private static final class ValueHolder<T> implements Listener
	{
		private final T value;

		ValueHolder(T value)
		{
			this.value = value;
		}

		@Override public void onEvent(MessageBuilder out)
		{
			out.withObject(value);
		}
	}

}
