/*
 * Answers with constants: code 20 and RGB 128, 0, 128; getTable returns the shared static array
 * itself, so writing into it changes the entry for every caller.
 */
package unnamed;

/**
 * Palette colour 20 of the {@link TypeRegistry}: violet.
 */
public final class ColorSlot extends TypeRegistry {
    public static final short CODE = 20;
    public static final short[] RGB_VALUES = {128, 0, 128};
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
