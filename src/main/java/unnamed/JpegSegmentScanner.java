package unnamed;

import java.io.IOException;

/**
 * Segment visitor that scans JPEG markers for an Exif APP1 segment and reports the result through
 * the caller's one-element exifFound array.
 */
public class JpegSegmentScanner implements SegmentVisitor {

    private final MarkerContext source;
    private final boolean[] exifFound;

    public JpegSegmentScanner(MarkerContext source, boolean[] exifFound) {
        this.source = source;
        this.exifFound = exifFound;
    }

    public boolean visitSegment(int marker, byte[] segmentIdentifier, int segmentLength, byte[] segmentData, byte[] allData) throws ValidationException, IOException {
        // 0xFFD9 is the JPEG end-of-image marker, so reaching it returns false without setting the
        // flag.
        if (marker == '\uffd9') {
            return false;
        }
        // 0xFFE1 is APP1; an APP1 that ExifReader does not accept falls through and returns true
        // like any other segment.
        if (marker == '\uffe1') {
            if (new ExifReader().accepts(allData)) {
                exifFound[0] = true;
                return false;
            }
        }
        return true;
    }

    public void visitImageData(int marker, byte[] segmentIdentifier, byte[] allData) {
    }

    /**
     * Returns false because image data is never needed, which is why visitImageData is empty.
     */
    public boolean wantsImageData() {
        return false;
    }
}
