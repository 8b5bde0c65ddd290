package unnamed;

/**
 * Constants of the image resource blocks (APP13 segments) that hold IPTC records.
 */
public interface Lookup {
    /** The identifier that opens the content of an APP13 segment of resource blocks, ending with a zero byte. */
    byte[] signature = {0x50, 0x68, 0x6F, 0x74, 0x6F, 0x73, 0x68, 0x6F, 0x70, 0x20, 0x33, 0x2E, 0x30, 0x00};

    /** The four bytes that open each resource block. */
    byte[] segmentMarker = {0x38, 0x42, 0x49, 0x4D};

    /** The code of the record that holds the version of the IPTC records; it is written first. */
    int RECORD_VERSION = 0;

    /** The record types that have a name; other codes read as unknown types. */
    Kind2[] STATUS_CODES = {};
}
