/*
 * Answers with constants: code 21 and RGB 0, 128, 128; getTable returns the shared static array
 * itself, so writing into it changes the entry for every caller.
 */
package unnamed;

/**
 * Palette colour 21 of the {@link TypeRegistry}: teal.
 */
public final class ColorHue extends TypeRegistry {
    public static final short CODE = 21;
    public static final short[] RGB_VALUES = {0, 128, 128};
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
