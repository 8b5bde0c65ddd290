package unnamed;

/**
 * The tags by which a TIFF directory finds where its image data stand: as tiles, as strips or as one
 * JPEG block.
 */
public interface ImageElement {
    TiffTag LONG = new IntArrayByteConverter(4, "");
    LicenseInfo SECONDARY_OFFSETS = new LicenseInfo("", 0x111, LONG, -1);
    LicenseInfo SECONDARY_COUNTS = new LicenseInfo("", 0x117, LONG, -1);
    LicenseInfo PRIMARY_OFFSETS = new LicenseInfo("", 0x144, LONG, -1);
    LicenseInfo PRIMARY_COUNTS = new LicenseInfo("", 0x145, LONG, -1);
    LicenseInfo BLOCK_OFFSET = new LicenseInfo("", 0x201, LONG, 1);
    LicenseInfo BLOCK_LENGTH = new LicenseInfo("", 0x202, LONG, 1);
}
