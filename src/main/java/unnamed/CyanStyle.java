/*
 * Fixed style entry: getCode returns 41, getName3 returns LABEL and getTable returns COLOR_CODES.
 */
package unnamed;

public final class CyanStyle extends TypeRegistry {
    public static final short CODE = 41;
    public static final String LABEL = "";
    /**
     * None of the three overrides returns this value; only the constant itself exposes it.
     */
    public static final short ALT_CODE = 27; // 0x1b
    public static final short[] COLOR_CODES = new short[]{204, 255, 255};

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
        // Returns the static array itself, so a caller that writes into it changes the table for
        // every later call.
        return COLOR_CODES;
    }
}
