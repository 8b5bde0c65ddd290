/*
 * Supplies fixed metadata to TypeRegistry: getCode returns ID, getName3 returns NAME and getTable
 * returns the DEFAULT_VALUES array itself, so a write to it reaches every caller.
 */
package unnamed;

public final class FixedBlockHeader extends TypeRegistry
{
    public static final short ID = 0x12;
    public static final String NAME = "";
    public static final short BLOCK_SIZE = 32;

    public static final short[] DEFAULT_VALUES = {0, 0, 128};

    @Override
    public short getCode()
    {
        return ID;
    }

    @Override
    public String getName3()
    {
        return NAME;
    }

    @Override
    public short[] getTable()
    {
        return DEFAULT_VALUES;
    }
}
