/*
 * Answers with constants: code 54 and RGB 102, 102, 153; getTable returns the shared static array
 * itself, so writing into it changes the entry for every caller.
 */
package unnamed;

/**
 * Palette colour 54 of the {@link TypeRegistry}: blue grey.
 */
public final class ColorEntry extends TypeRegistry {
    public static final short CODE = 54;
    public static final short[] RGB_VALUES = {102, 102, 153};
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
