package unnamed;

import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

/**
 * Works on what an image reader has read: an {@link ImageReaderSpiBase} hands each image and its metadata to the
 * filter registered for it.
 */
public interface ImageFilter {

    /** Works on the metadata alone, once they are read. */
    void applyMetadata(@Nonnull ImageMetadataBase metadata, @Nonnull RawReadParam param);

    /** Works on an image that was read, and returns the result. */
    @Nonnull
    BufferedImage apply(@Nonnull BufferedImage image, @Nonnull ImageMetadataBase metadata, @Nonnull RawReadParam param);
}
