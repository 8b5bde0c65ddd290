/*
 * Answers with constants: code 59 and RGB 51, 51, 0; getTable returns the shared static array
 * itself, so writing into it changes the entry for every caller.
 */
package unnamed;

/**
 * Palette colour 59 of the {@link TypeRegistry}: olive green.
 */
public final class ColorTag extends TypeRegistry {
    public static final short CODE = 59;
    public static final short[] RGB_VALUES = {51, 51, 0};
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
