package unnamed;

/**
 * Palette colour 8 of the {@link TypeRegistry}: black: the first colour of the palette.
 */
public final class ZeroSampling extends TypeRegistry {
    public static final short CODE = 8;
    public static final short[] ZERO_VALUES = {0, 0, 0};
    public static final String LABEL = "";

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public short[] getTable() {
        return ZERO_VALUES;
    }

    @Override
    public String getName3() {
        return LABEL;
    }
}
