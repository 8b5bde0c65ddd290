/*
 * Fixed registry entry with code 53, an empty name and the triple 255, 102, 0 as its table.
 */
package unnamed;

public final class OrangeTag extends TypeRegistry
{

    public static final String NAME   = "";
    public static final short  TYPE_CODE = 53;

    /**
     * getTable returns this one static array itself, so every caller receives the same array
     * instance.
     */
    public static final short[] ORANGE_RGB = new short[]{255, 102, 0};

    public OrangeTag()
    {
    }

    @Override
    public short getCode() { return TYPE_CODE; }

    @Override
    public String getName3()
    {
        return NAME;
    }

    @Override
    public short[] getTable() { return ORANGE_RGB; }
}
