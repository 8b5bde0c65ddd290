/*
 * Answers with constants: code 57 and RGB 51, 153, 102; getTable returns the shared static array
 * itself, so writing into it changes the entry for every caller.
 */
package unnamed;

/**
 * Palette colour 57 of the {@link TypeRegistry}: sea green.
 */
public final class ColorSample extends TypeRegistry {
    public static final short CODE = 57;
    public static final short[] RGB_VALUES = {51, 153, 102};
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
