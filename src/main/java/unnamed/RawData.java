/*
 * Holds a version number, a data array and a key as given. asLatin1String reports the data length,
 * then decodes the data one character per byte.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class RawData {
    public final int version;
    public final byte[] data;
    public final byte[] key;

    public String asLatin1String() throws UnsupportedEncodingException {
        Diagnostics.report(SvdDecomposition.unscramble(""), data.length);
        return new String(data, "ISO-8859-1");
    }

    public RawData(int version, byte[] data, byte[] key) {
        this.version = version;
        this.data = data;
        this.key = key;
    }
}
