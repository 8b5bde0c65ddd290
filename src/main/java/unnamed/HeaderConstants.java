/*
 * Registry entry that reports the fixed code 47, an empty label and the three-value COLORS table
 * through getters inherited from TypeRegistry.
 */
package unnamed;

// Referenced classes of package unnamed:
//            TypeRegistry

public final class HeaderConstants extends TypeRegistry
{

    public short getCode()
    {
        return 47;
    }

    public String getName3()
    {
        return "";
    }

    public short[] getTable()
    {
        // Returns the shared static array itself, so changes made through the result are seen by
        // every caller.
        return COLORS;
    }

    public static final String LABEL = "";
    public static final short CODE = 47;
    public static final short COLORS[] = {
        255, 204, 153
    };

}
