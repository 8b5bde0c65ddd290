package unnamed;

/**
 * Makes the record that starts at an offset of the data, by the id in its header; the record reads itself.
 */
public interface BytesDecoder {

    Box decode(byte[] data, int offset);
}
