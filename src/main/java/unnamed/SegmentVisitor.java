package unnamed;

import java.io.IOException;

/**
 * Receives the segments of a JPEG file as {@link JpegSegmentReader} reads them.
 */
public interface SegmentVisitor {
    /** Whether the image data after the start-of-scan marker are wanted; if not, reading stops there. */
    boolean wantsImageData();

    /** The image data: the marker, its two bytes and all the bytes that follow it. */
    void visitImageData(int marker, byte[] markerBytes, byte[] imageData);

    /**
     * A segment: its marker, the marker's two bytes, its length, the length's two bytes and its content.
     * Returns whether to read on.
     */
    boolean visitSegment(int marker, byte[] markerBytes, int length, byte[] lengthBytes, byte[] content)
            throws ValidationException, IOException;
}
