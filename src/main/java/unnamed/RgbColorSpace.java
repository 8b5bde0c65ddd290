/*
 * TypeRegistry entry with type code 29 whose table holds 255, 128 and 128; each getter returns the
 * same static constant.
 */
package unnamed;

public final class RgbColorSpace extends TypeRegistry {

    public static final short[] components = {255, 128, 128};

    public static final String spaceName = "";

    public static final short typeId = 29;

    @Override
    public short[] getTable() {
        return components;
    }

    @Override
    public String getName3() {
        return spaceName;
    }

    @Override
    public short getCode() {
        return typeId;
    }
}
