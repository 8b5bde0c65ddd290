package unnamed;

/**
 * The default facet colour codec: blue in the low five bits, then green and red, and bit 15 set for a facet colour.
 */
public class ColorConverter implements FacetAttributeCodec {

    @Override
    public void fillHeader(byte[] header) {
        // the header holds no colour
    }

    @Override
    public int encode(int rgb) {
        int packed = (rgb >> 3) & 0x1F;
        packed |= ((rgb >> 11) & 0x1F) << 5;
        packed |= ((rgb >> 19) & 0x1F) << 10;
        return packed | 0x8000;
    }

    @Override
    public int defaultValue() {
        return 0;
    }
}
