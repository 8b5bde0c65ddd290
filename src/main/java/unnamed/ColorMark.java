/*
 * Answers with constants: code 40 and RGB 0, 204, 255; getTable returns the shared static array
 * itself, so writing into it changes the entry for every caller.
 */
package unnamed;

/**
 * Palette colour 40 of the {@link TypeRegistry}: sky blue.
 */
public final class ColorMark extends TypeRegistry {
    public static final short CODE = 40;
    public static final short[] RGB_VALUES = {0, 204, 255};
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
