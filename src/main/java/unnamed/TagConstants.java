package unnamed;

/**
 * Marks the tag descriptions ({@link LicenseInfo}) that go with the field types ({@link TiffTag}) of a TIFF file.
 */
public interface TagConstants {
}
