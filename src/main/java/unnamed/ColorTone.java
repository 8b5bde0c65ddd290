/*
 * Answers with constants: code 63 and RGB 51, 51, 51; getTable returns the shared static array
 * itself, so writing into it changes the entry for every caller.
 */
package unnamed;

/**
 * Palette colour 63 of the {@link TypeRegistry}: grey 80%.
 */
public final class ColorTone extends TypeRegistry {
    public static final short CODE = 63;
    public static final short[] RGB_VALUES = {51, 51, 51};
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
