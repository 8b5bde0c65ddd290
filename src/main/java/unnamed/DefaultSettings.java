/*
 * A fixed palette entry: code 50, its red, green and blue levels, and an empty label.
 */
package unnamed;

/**
 * Palette colour 50 of the {@link TypeRegistry}: lime.
 */
public final class DefaultSettings extends TypeRegistry {
    public static final short CODE = 50;
    /**
     * In order: red, green, blue.
     */
    public static final short[] RGB_VALUES = {153, 204, 0};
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
