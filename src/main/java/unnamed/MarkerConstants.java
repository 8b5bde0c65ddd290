package unnamed;

/**
 * Byte sequences of the JPEG format.
 */
public interface MarkerConstants {
    /** The start-of-image marker that opens every JPEG file. */
    byte[] START_BYTES = {(byte) 0xFF, (byte) 0xD8};

    /** The identifier that opens the content of an APP1 segment holding Exif data. */
    byte[] APP1_IDENTIFIER = {0x45, 0x78, 0x69, 0x66, 0x00, 0x00};

    /** The identifier that opens the content of a JFIF APP0 segment. */
    byte[] SIGNATURE = {0x4A, 0x46, 0x49, 0x46, 0x00};

    /** The identifier that opens the content of a JFIF extension APP0 segment. */
    byte[] ALTERNATE_SIGNATURE = {0x4A, 0x46, 0x58, 0x58, 0x00};
}
