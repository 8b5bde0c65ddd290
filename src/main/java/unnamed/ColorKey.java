/*
 * Answers with constants: code 42 and RGB 204, 255, 204; getTable returns the shared static array
 * itself, so writing into it changes the entry for every caller.
 */
package unnamed;

/**
 * Palette colour 42 of the {@link TypeRegistry}: light green.
 */
public final class ColorKey extends TypeRegistry {
    public static final short CODE = 42;
    public static final short[] RGB_VALUES = {204, 255, 204};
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
