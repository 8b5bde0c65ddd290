package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Hex dumps as text.
 */
public final class HexFormatter {
    private HexFormatter() {
    }

    /** The hex dump of the data from {@code index} on, its lines numbered from {@code offset}. */
    public static String format(byte[] data, long offset, int index) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        HexFormat.dump(data, offset, out, index);
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
