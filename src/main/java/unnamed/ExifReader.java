package unnamed;

/**
 * Finds the Exif data in the content of an APP1 segment.
 */
public class ExifReader implements MarkerConstants {
    /** Whether the content holds Exif data. */
    public boolean accepts(byte[] data) {
        return ByteOrderedReader.hasPrefix(data, APP1_IDENTIFIER);
    }

    /** The Exif data: the content after its identifier. */
    public byte[] read(byte[] data) {
        byte[] result = new byte[data.length - APP1_IDENTIFIER.length];
        System.arraycopy(data, APP1_IDENTIFIER.length, result, 0, result.length);
        return result;
    }
}
