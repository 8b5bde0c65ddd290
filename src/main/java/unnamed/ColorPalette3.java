/*
 * A registry entry with code 51, a three-value table and an empty label; getTable returns the
 * shared VALUES array itself, not a copy.
 */
package unnamed;

public final class ColorPalette3 extends TypeRegistry {

    public final static short CODE = 51;
    public static final short VALUES[] = {
            0xff, 0xcc, 0
    };
    public static final String LABEL = "";

    @Override
    public short getCode() {
        return 51;
    }

    @Override
    public short[] getTable() {
        return VALUES;
    }

    @Override
    public String getName3() {
        return LABEL;
    }
}
