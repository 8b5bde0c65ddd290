/*
 * A TypeRegistry answering every query with constants: code LENGTH, table DEFAULT_VALUES, name
 * LABEL.
 */
package unnamed;

public final class DefaultTagInfo extends TypeRegistry
{
    public static final short LENGTH = 17;

    public static final short[] DEFAULT_VALUES = {0, 128, 0};
    
    public static final String LABEL = "";

    @Override
    public short[] getTable()
    {
        // Hands out the shared array itself, not a copy.
        return DEFAULT_VALUES;
    }

    @Override
    public short getCode()
    {
        return LENGTH;
    }

    @Override
    public String getName3()
    {
        return LABEL;
    }
    
}
