/*
 * Answers with constants: code 62 and RGB 51, 51, 153; getTable returns the shared static array
 * itself, so writing into it changes the entry for every caller.
 */
package unnamed;

/**
 * Palette colour 62 of the {@link TypeRegistry}: indigo.
 */
public final class ColorShade extends TypeRegistry {
    public static final short CODE = 62;
    public static final short[] RGB_VALUES = {51, 51, 153};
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
