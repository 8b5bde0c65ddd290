/*
 * Registry entry for tag 0x003A that returns VERSIONS as its table, that tag as its code and an
 * empty name.
 */
package unnamed;

public final class TagInfo
	extends TypeRegistry
{
	public static final short TAG_ID = 0x003A;
	public static final String NAME = "";

	public static final short[] VERSIONS = {0,0x0033,0};

	@Override
	public short[] getTable() { return VERSIONS; }
	@Override
	public short getCode() { return TAG_ID; }
	@Override
	public String getName3() { return NAME; }
}
