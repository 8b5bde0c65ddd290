/*
 * Creates text, range, bridge and codec parameter objects for one context.
 */
package unnamed;

public class ObjectFactory implements Accessors
{
	private Context owner;
	private StringTable cache;

	public StyledText createText(String text)
	{
		return new StyledText(text);
	}

	public ObjectFactory(Context context)
	{
		this.owner = context;
		// Built once here from the context's string data, so getStringTable returns this same
		// table on every call.
		this.cache = new StringTable(this.owner.getStringData());
	}

	public RangeConfig createRange()
	{
		return new RangeConfig();
	}

	public ValueBridge createBridge()
	{
		return new ValueBridge(owner);
	}

	public StringTable getStringTable()
	{
		return cache;
	}

	public CodecParams createParams(int flags)
	{
		return new CodecParams(flags);
	}
}
