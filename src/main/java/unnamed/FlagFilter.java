package unnamed;

public class FlagFilter extends HandlerRegistry
{
	/**
	 * State flag.
	 */
	private final boolean myFlag;

	/**
	 * Initialize filter state.
	 * 
	 * @param flag
	 *        the state flag.
	 */
	public FlagFilter(boolean flag)
	{
		super();
		myFlag = flag;
	}

	/**
	 * Passes the directory to the parent and always returns {@code false}.
	 */
	public boolean addImageHandler(ImageDirectory directory)
	{
		super.addImageHandler(directory);
		return false;
	}

	public boolean isReadThumbnails()
	{
		return myFlag;
	}
}
