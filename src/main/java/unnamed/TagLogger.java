/*
 * SegmentVisitor that logs each JPEG segment it is shown: the marker in hex, its name and the data
 * length, plus the length of the image data. It asks for image data and always returns true from
 * visitSegment.
 */
package unnamed;

public class TagLogger implements SegmentVisitor {
    private final JpegSegmentReader reader;

    public boolean wantsImageData() {
        return true;
    }

    public void visitImageData(int marker, byte[] identifier, byte[] segmentBytes) {
        Logger2.log(MessageDecoder.decode("") + segmentBytes.length
                + com.drew.imaging.raf.Con.j(""));
        Logger2.log("");
    }

    public TagLogger(JpegSegmentReader reader) {
        this.reader = reader;
    }

    /**
     * The segments, segmentIndex and start arguments are not logged; only marker and data length
     * appear.
     */
    public boolean visitSegment(int marker, byte[] segments, int segmentIndex, byte[] start, byte[] data) {
        Logger2.log(MessageDecoder.decode("") + Integer.toHexString(marker)
                + com.drew.imaging.raf.Con.j("") + JpegSegmentReader.getMarkerName(marker)
                + MessageDecoder.decode("") + data.length + com.drew.imaging.raf.Con.j(""));
        return true;
    }
}
