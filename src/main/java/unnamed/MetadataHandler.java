package unnamed;

/**
 * Is handed the parts of a TIFF file as they are read: its header, its fields and its directories.
 */
public interface MetadataHandler {
    boolean setContext(HeaderEntry2 header);

    boolean addTagHandler(KeyedEntry entry);

    boolean addImageHandler(ImageDirectory directory);

    boolean isReadThumbnails();

    boolean isReady();
}
