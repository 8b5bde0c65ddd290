/*
 * A registry entry for green: it reports code 11, the table {0, 255, 0} and its label. getTable
 * hands out the shared static array, so writing to it changes RGB_VALUES for every caller.
 */
package unnamed;

public final class GreenSpec extends TypeRegistry
{
    /**
     * Not returned by getCode, which reports CODE.
     */
    public static final short ALT_CODE = 35;
    public static final short CODE = 11;

    public static final String LABEL = "";

    public static final short[] RGB_VALUES = {0, 255, 0};

    @Override
    public short getCode()
    {
        return CODE;
    }

    @Override
    public short[] getTable()
    {
        return RGB_VALUES;
    }

    @Override
    public String getName3()
    {
        return LABEL;
    }

}//end class GreenSpec
