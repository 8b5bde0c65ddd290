/*
 * Answers with constants: code 19 and RGB 128, 128, 0; getTable returns the shared static array
 * itself, so writing into it changes the entry for every caller.
 */
package unnamed;

/**
 * Palette colour 19 of the {@link TypeRegistry}: dark yellow.
 */
public final class ColorTint extends TypeRegistry {
    public static final short CODE = 19;
    public static final short[] RGB_VALUES = {128, 128, 0};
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
