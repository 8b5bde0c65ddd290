package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import com.adobe.internal.xmp.XMPConst;

/**
 * A segment of a JPEG file: its marker and content, with the two bytes of the marker and of the length
 * as they are written.
 */
public class ScalarSegment extends StreamWriter implements MarkerConstants {
    private static final byte[] XMP_IDENTIFIER = (XMPConst.NS_XMP + '\0').getBytes(java.nio.charset.StandardCharsets.US_ASCII);

    public final int marker;
    public final byte[] markerBytes;
    public final byte[] lengthBytes;
    public final byte[] data;

    public ScalarSegment(int marker, byte[] data) {
        this(marker, new byte[] {(byte) (marker >> 8), (byte) marker},
                new byte[] {(byte) ((data.length + 2) >> 8), (byte) (data.length + 2)}, data);
    }

    public ScalarSegment(int marker, byte[] markerBytes, byte[] lengthBytes, byte[] data) {
        this.marker = marker;
        this.markerBytes = markerBytes;
        this.lengthBytes = lengthBytes;
        this.data = data;
    }

    public void writeTo(OutputStream out) throws IOException {
        out.write(markerBytes);
        out.write(lengthBytes);
        out.write(data);
    }

    /** Whether this is an application segment (APP0 to APP15). */
    public boolean isChecked() {
        return marker >= 0xFFE0 && marker <= 0xFFEF;
    }

    /** Whether this is an APP1 segment of Exif data. */
    public boolean check() {
        return marker == 0xFFE1 && ByteOrderedReader.hasPrefix(data, APP1_IDENTIFIER);
    }

    /** Whether this is an APP1 segment of XMP data. */
    public boolean isFlagged() {
        return marker == 0xFFE1 && ByteOrderedReader.hasPrefix(data, XMP_IDENTIFIER);
    }

    /** Whether this is an APP13 segment of Photoshop resources. */
    public boolean isMarked() {
        return marker == 0xFFED && new RecordCodec().hasValidHeader(data);
    }

    public String toString() {
        return "[" + getClass().getName() + " 0x" + Integer.toHexString(marker) + ", " + data.length + "]";
    }
}
