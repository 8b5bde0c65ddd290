/*
 * Scans JPEG marker segments without asking for image data. It stops at the end-of-image marker or
 * at an APP1 segment whose namespace starts with APP1_IDENTIFIER. Finding that APP1 sets
 * seenApp1[0], a one-element array shared with the caller, which reads the flag after the scan.
 */
package unnamed;

import java.io.IOException;

public class JpegMarkerFilter implements SegmentVisitor {
    private final MarkerContext context;
    private final boolean[] seenApp1;

    @Override
    public boolean wantsImageData() {
        return false;
    }

    public JpegMarkerFilter(MarkerContext markerContext, boolean[] hasApp1) {
        context = markerContext;
        seenApp1 = hasApp1;
    }

    @Override
    public void visitImageData(int marker, byte[] segment, byte[] identifier) {}

    @Override
    public boolean visitSegment(int index, byte[] sectionData, int sectionLength, byte[] payload, byte[] namespace) throws ValidationException, IOException {
        // EOI marker
        if (index == 0xFFD9) {
            return false;
        }

        // APP1 marker
        if (index == 0xFFE1 && ByteOrderedReader.hasPrefix(namespace, MarkerConstants.APP1_IDENTIFIER)) {
            seenApp1[0] = true;
            return false;
        }

        return true;
    }
}
