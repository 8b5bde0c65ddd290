/*
 * Answers with constants: code 24 and RGB 153, 153, 255; getTable returns the shared static array
 * itself, so writing into it changes the entry for every caller.
 */
package unnamed;

/**
 * Palette colour 24 of the {@link TypeRegistry}: cornflower blue.
 */
public final class ColorCell extends TypeRegistry {
    public static final short CODE = 24;
    public static final short[] RGB_VALUES = {153, 153, 255};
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
