/*
 * Fixed TypeRegistry entry whose getters return static constants: the name constant, code 0x0031
 * and a three-entry table; getTable returns the shared array itself, so a write through it reaches
 * every caller.
 */
package unnamed;

public final class ColorSpecInfo extends TypeRegistry {
    public static final String EMPTY_TEXT = "";

    @Override
    public String getName3() {
        return EMPTY_TEXT;
    }

    @Override
    public short[] getTable() {
        return DEFAULT_VALUES;
    }

    @Override
    public short getCode() {
        return SHORT_CODE;
    }

    public static final short SHORT_CODE = (short) 0x0031;
    public static final short DEFAULT_VALUES[] = {
            (short)0x33, (short)0xcc, (short)0xcc
    };
}
