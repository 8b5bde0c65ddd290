/*
 * A registry entry for maroon: it reports code 25, the table {127, 0, 0} and its label. getTable
 * returns the shared static array itself.
 */
package unnamed;

public final class MaroonSpec extends TypeRegistry
{
    public static final short CODE = 25;
    public static final String LABEL = "";

    public static final short[] RGB_VALUES = {127, 0, 0};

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
}//end class MaroonSpec
