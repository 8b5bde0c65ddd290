package unnamed;

/**
 * A colour of a workbook's own palette, read from its palette record, as a {@link ColorPaletteLookup} hands
 * it out.
 */
public final class PaletteColor extends TypeRegistry {
    private final short code;
    private final short[] table;

    public PaletteColor(short code, byte[] rgb) {
        this.code = code;
        this.table = new short[] {(short) (rgb[0] & 0xff), (short) (rgb[1] & 0xff), (short) (rgb[2] & 0xff)};
    }

    @Override
    public short getCode() {
        return code;
    }

    @Override
    public short[] getTable() {
        return table;
    }

    @Override
    public String getName3() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < table.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            String hex = Integer.toHexString(0x100 | table[i]).substring(1).toUpperCase();
            sb.append(hex).append(hex);
        }
        return sb.toString();
    }
}
