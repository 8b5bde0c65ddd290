package unnamed;

/**
 * The kind of image that a {@link RawSource} delivers. Each step of the pipeline ({@link ImageSupport}) names
 * the kinds it handles, and {@link ImageFilterChain} runs a step on an image only where the step handles the
 * kind that the image's source gives.
 */
public class MetadataReader {

    /** The image developed from the raw data. */
    public static final MetadataReader INSTANCE = new MetadataReader();

    /** The data as they stand in the file, not developed: the raw data or the preview stored beside them. */
    public static final MetadataReader EMBEDDED = new MetadataReader();

    /** The kind that most steps handle: the developed image. */
    public static final MetadataReader DEFAULT = INSTANCE;

    public static final MetadataReader PRIMARY = INSTANCE;

    public static final MetadataReader SECONDARY = EMBEDDED;

    public static final MetadataReader DEFAULT_KIND = INSTANCE;

    public static final MetadataReader DEFAULT_MODE = EMBEDDED;

    protected MetadataReader() {
    }
}
