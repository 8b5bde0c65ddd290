package unnamed;

/**
 * The hexadecimal texts of record fields; the same texts as {@link HexFormat}.
 */
public final class HexText {

    private HexText() {
    }

    public static String hexShort(short value) {
        return HexFormat.toHex(value);
    }

    public static String hexInt(int value) {
        return HexFormat.toHex(value);
    }

    public static String formatInt(int value) {
        return HexFormat.toHex(value);
    }

    public static String formatLong(long value) {
        return HexFormat.toHex(value);
    }

    public static String formatBytes(byte[] value) {
        return HexFormat.toHex(value);
    }
}
