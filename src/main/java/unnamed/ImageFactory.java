/*
 * Creates the two images of a pair as BufferedImages of the given size; when cutoff is set, both
 * carry an alpha channel.
 */
package unnamed;

import java.awt.image.BufferedImage;

/**
 * This public and non-final class implements the {@link ImagePairFactory} instances using <code>BufferedImage</code>.
 *
 */
public class ImageFactory implements ImagePairFactory {
    /** {@inheritDoc} */
    public BufferedImage createPrimary(final int width, final int height, final boolean cutoff) {
        // Without cutoff, the primary image is packed RGB with no alpha.
        return cutoff? new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB) : new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    }

    /** {@inheritDoc} */
    public BufferedImage createSecondary(final int width, final int height, final boolean cutoff) {
        // Without cutoff, the secondary image is single-band 8-bit gray.
        return cutoff? new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB) : new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
    }
}
