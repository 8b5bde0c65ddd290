/*
 * Holds the whole content of a JPEG segment as bytes, either read from a stream for the given size
 * or taken from a given array.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A JPEG segment whose content is read whole.
 */
public class SegmentReader extends TagDescriptor {
    public final byte[] segmentBytes;

    public SegmentReader(int marker, int size, InputStream in) throws ValidationException, IOException {
        super(marker, size);
        // The size given to the superclass is the same count that is read here.
        this.segmentBytes = readBytes("", size, in, "");
    }

    /**
     * The array is kept as given, not copied, and its length becomes the segment size.
     */
    public SegmentReader(int marker, byte[] bytes) {
        super(marker, bytes.length);
        this.segmentBytes = bytes;
    }

    public String getTagName() {
        return getDescription();
    }
}
