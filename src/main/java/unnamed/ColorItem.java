/*
 * Answers with constants: code 14 and RGB 255, 0, 255; getTable returns the shared static array
 * itself, so writing into it changes the entry for every caller.
 */
package unnamed;

/**
 * Palette colour 14 of the {@link TypeRegistry}: pink.
 */
public final class ColorItem extends TypeRegistry {
    public static final short CODE = 14;
    public static final short[] RGB_VALUES = {255, 0, 255};
    public static final String LABEL = "";

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getTable() {
        return RGB_VALUES;
    }

    @Override
    public String getName3() {
        return LABEL;
    }
}
