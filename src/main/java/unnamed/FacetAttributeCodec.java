package unnamed;

/**
 * Encodes the colour of the facets of a binary mesh file: in the file's header and in each facet's attribute.
 */
public interface FacetAttributeCodec {

    /** Writes what the codec needs into the 80-byte header. */
    void fillHeader(byte[] header);

    /** @return the 16-bit attribute for the 24-bit RGB colour */
    int encode(int rgb);

    /** @return the attribute of a facet without a colour of its own */
    int defaultValue();
}
