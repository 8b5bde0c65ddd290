/*
 * A fixed TypeRegistry entry with an empty name, the three-value table RGB_VALUES and code 61,
 * which equals DEFAULT_SIZE (0x3d).
 */
package unnamed;

public final class ColorPalette extends TypeRegistry {

    public static final String LABEL = "";

    public static final short[] RGB_VALUES = {153, 51, 102};

    public static final short DEFAULT_INDEX = (short) 0x19;
    public static final short DEFAULT_SIZE = (short) 0x3d;

    @Override
    public String getName3() { return ""; }

    @Override
    public short[] getTable() {
        // Returns the shared constant array itself.
        return RGB_VALUES;
    }

    @Override
    public short getCode() {
        return (short) 61;
    }
}
