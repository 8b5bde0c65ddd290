/*
 * Supplies a fixed descriptor through three getters: code 22, the background triple {192, 192,
 * 192} and a label.
 */
package unnamed;

public final class ColorSpaceInfo extends TypeRegistry {
    public static final short bits = 22;
    public static final short[] background = {192, 192, 192};
    public static final String label = "";

    @Override
    public short[] getTable() {
        // Returns the shared static array itself, so a caller who changes it changes it for every
        // user.
        return background;
    }

    @Override
    public String getName3() {
        return label;
    }

    @Override
    public short getCode() {
        return bits;
    }
}
