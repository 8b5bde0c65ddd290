/*
 * Fixed style entry: getCode returns 52, getName3 returns LABEL and getTable returns COLOR_CODES.
 */
package unnamed;

public final class OrangeStyle extends TypeRegistry {
    public static final short CODE = 52;
    public static final String LABEL = "";
    public static final short[] COLOR_CODES = new short[]{255, 153, 0};

    @Override
    public short getCode() {
        return CODE;
    }

    @Override
    public String getName3() {
        return LABEL;
    }

    @Override
    public short[] getTable() {
        // Returns the static array itself, so writes by a caller change what every later call
        // sees.
        return COLOR_CODES;
    }
}
