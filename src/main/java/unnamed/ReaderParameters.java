/*
 * Keys for reader options. Each constant holds its own name as its value, except EMPTY, which
 * holds the empty string.
 */
package unnamed;

/**
 * Option name constants.
 */
public interface ReaderParameters {
    public static final String EMPTY = "";
    
    public static final String FILENAME = "FILENAME";
    
    public static final String STRICT = "STRICT";
    
    public static final String FORMAT = "FORMAT";

    public static final String VERBOSE = "VERBOSE";

    public static final String COMPRESSION = "COMPRESSION";
    
    public static final String BUFFERED_IMAGE_FACTORY = "BUFFERED_IMAGE_FACTORY";

    public static final String READ_THUMBNAILS = "READ_THUMBNAILS";
}
