package unnamed;

import java.io.IOException;

/**
 * An APP13 segment of a JPEG file, read by the given context.
 */
public class ImageDecoder2 extends SegmentReader {
    public final MarkerContext context;

    public ImageDecoder2(MarkerContext context, int marker, byte[] bytes) throws ValidationException, IOException {
        super(marker, bytes);
        this.context = context;
    }
}
