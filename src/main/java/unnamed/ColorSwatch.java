/*
 * Answers with constants: code 60 and RGB 153, 51, 0; getTable returns the shared static array
 * itself, so writing into it changes the entry for every caller.
 */
package unnamed;

/**
 * Palette colour 60 of the {@link TypeRegistry}: brown.
 */
public final class ColorSwatch extends TypeRegistry {
    public static final short CODE = 60;
    public static final short[] RGB_VALUES = {153, 51, 0};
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
