package unnamed;

import javax.annotation.Nonnull;

/**
 * A step of an {@link ImageFilterChain}.
 */
public interface ImageProcessor {

    /** Prepares the step from the context, before any step works on the image. */
    void onEvent(@Nonnull ImageContext context) throws Exception;

    /** Works on the image of the context. */
    void handle(@Nonnull ImageContext context) throws Exception;

    /** Works on the metadata of the context, where the chain runs on the metadata alone. */
    void process(@Nonnull ImageContext context) throws Exception;

    /** Whether the step works on images of the given kind. */
    boolean hasHandler(@Nonnull MetadataReader kind);
}
