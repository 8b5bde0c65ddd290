package unnamed;

/**
 * The reading of the segments of a JPEG file: which markers are wanted, and the identifier of the ICC
 * profile segments.
 */
public class MarkerContext extends ByteOrderedReader implements MarkerConstants {
    /** The identifier that opens an APP2 segment of an ICC profile, ending with a zero byte. */
    public static final byte[] IDENTIFIER = {0x49, 0x43, 0x43, 0x5F, 0x50, 0x52, 0x4F, 0x46, 0x49, 0x4C, 0x45, 0x00};

    public MarkerContext() {
        super(77);
    }

    /** Whether a marker is wanted: any marker if none are given, else one of them. */
    public static boolean accepts(MarkerContext context, int marker, int[] markers) {
        if (markers == null) {
            return true;
        }
        for (int i = 0; i < markers.length; i++) {
            if (markers[i] == marker) {
                return true;
            }
        }
        return false;
    }
}
