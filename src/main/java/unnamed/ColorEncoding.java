package unnamed;

/**
 * A facet colour codec that packs colours into 15 bits and one flag bit, and names a colour in the header.
 */
public interface ColorEncoding extends FacetAttributeCodec {

    int encodePacked(int color);

    boolean isPositive();

    void writeTo(byte[] buffer);

    int getMaxValue();

    @Override
    default void fillHeader(byte[] header) {
        writeTo(header);
    }

    @Override
    default int encode(int rgb) {
        return encodePacked(rgb);
    }

    @Override
    default int defaultValue() {
        return getMaxValue();
    }
}
