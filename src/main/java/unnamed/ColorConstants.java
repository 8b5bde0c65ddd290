/*
 * Fixed registry entry whose getters return an empty name, the code 46 and the three-value table
 * {204, 153, 255}.
 */
package unnamed;

public final class ColorConstants extends TypeRegistry {

    public static final String defaultName = "";
    public static final short defaultCode = 46;
    public static final short[] colors = new short[]{204, 153, 255};

    @Override
    public String getName3() {
        return defaultName;
    }

    @Override
    public short[] getTable() {
        return colors;
    }

    @Override
    public short getCode() {
        return 46;
    }
}
