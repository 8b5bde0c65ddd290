package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * A picture record of a metafile (EMF, WMF or PICT): one or two 16-byte ids, the metafile's
 * size, bounds and stored size, its compression (0: deflate, 0xFE: none) and filter bytes,
 * then the stored metafile. An odd instance number marks the second id.
 */
public class LargeRecord extends ImageRecord {
    private static final int COMPRESSION_DEFLATE = 0;

    private int idLength() {
        return ((getFlags() >> 4) & 1) == 1 ? 32 : 16;
    }

    /** The size of the metafile once expanded. */
    public int getUncompressedSize() {
        return ByteReader2.readInt(getImageData(), idLength());
    }

    /** Whether the stored metafile is deflated. */
    public boolean isCompressed() {
        byte[] body = getImageData();
        return body.length > idLength() + 32 && (body[idLength() + 32] & 0xFF) == COMPRESSION_DEFLATE;
    }

    /** The metafile's own bytes, expanded where they are stored deflated. */
    public byte[] getPictureData() {
        byte[] body = getImageData();
        int start = idLength() + 34;
        if (start > body.length) {
            return new byte[0];
        }
        int stored = Math.min(ByteReader2.readInt(body, idLength() + 28), body.length - start);
        byte[] data = ByteReader2.copyRange(body, start, Math.max(0, stored));
        if (!isCompressed()) {
            return data;
        }
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(getUncompressedSize(), 64));
        byte[] buf = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            return data;
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
