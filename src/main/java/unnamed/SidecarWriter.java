package unnamed;

import com.adobe.internal.xmp.XMPConst;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rewrites a JPEG stream with a new XMP packet: the XMP segments found are left out and
 * the packet is written in APP1 segments after the last application segment.
 */
public class SidecarWriter extends SegmentFilter {
    private static final int APP1_MARKER = 0xFFE1;
    private static final int MAX_SEGMENT_DATA = 0xFFFF - 2;
    private static final byte[] XMP_IDENTIFIER = (XMPConst.NS_XMP + '\0').getBytes(StandardCharsets.US_ASCII);

    public void writeXmp(ByteSource source, OutputStream out, String xmpXml)
            throws ValidationException, IOException, WrappedException {
        ListPair pair = parse(source);
        List segments = new ArrayList();
        for (Object entry : pair.keys) {
            if (!(entry instanceof ScalarSegment && isXmpSegment((ScalarSegment) entry))) {
                segments.add(entry);
            }
        }

        byte[] xmp = xmpXml.getBytes(StandardCharsets.UTF_8);
        int chunk = MAX_SEGMENT_DATA - XMP_IDENTIFIER.length;
        List inserts = new ArrayList();
        for (int index = 0; index < xmp.length; index += chunk) {
            int length = Math.min(chunk, xmp.length - index);
            byte[] data = new byte[XMP_IDENTIFIER.length + length];
            System.arraycopy(XMP_IDENTIFIER, 0, data, 0, XMP_IDENTIFIER.length);
            System.arraycopy(xmp, index, data, XMP_IDENTIFIER.length, length);
            inserts.add(new ScalarSegment(APP1_MARKER, data));
        }

        write(out, insertAfterMarker(segments, inserts));
    }

    private static boolean isXmpSegment(ScalarSegment segment) {
        return segment.marker == APP1_MARKER && segment.data.length >= XMP_IDENTIFIER.length
                && Arrays.equals(Arrays.copyOf(segment.data, XMP_IDENTIFIER.length), XMP_IDENTIFIER);
    }
}
