/*
 * Describes tag type 26, with an empty name and the three-entry short table 255, 255, 204, exposed
 * through the registry getters.
 */
package unnamed;

public final class ShortTagSpec extends TypeRegistry {
    public static final String NAME = "";
    public static final short[] colorValues = new short[] { 255, 255, 204};

    @Override
    public String getName3() {
        return NAME;
    }

    @Override
    public short[] getTable() {
        return colorValues;
    }

    @Override
    public short getCode() {
        return tagType;
    }

    public static final short tagType = 26;
}
