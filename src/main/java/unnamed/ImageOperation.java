package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * A crop ({@link ImageLayout}) whose insets are the padding around the visible area, for images that may be
 * read subsampled: level {@code n} of the context's frame index stands for a subsampling by {@code 2^n}, and
 * the padding, the size and the crop rectangle shrink by that factor.
 */
public abstract class ImageOperation extends ImageLayout {

    /** The padding around the visible area; none by default. */
    @Nonnull
    public Insets getPadding(@Nonnull ImageContext context) {
        return new Insets(0, 0, 0, 0);
    }

    @Override
    @Nonnull
    public Insets getInsets(@Nonnull ImageContext context) {
        return getPadding(context);
    }

    /** The size of the image as it stands in the context. */
    @Override
    @Nonnull
    public Dimension getImageSize(@Nonnull ImageContext context) {
        BufferedImage image = context.getImage();
        return new Dimension(image.getWidth(), image.getHeight());
    }

    /** The subsampling factor of the given level. */
    @Nonnegative
    public int getSubsampling(@Nonnegative int level) {
        return 1 << level;
    }

    @Nonnull
    public static Insets subsampleInsets(@Nonnull Insets insets, @Nonnegative int factor) {
        return new Insets(insets.top / factor, insets.left / factor, insets.bottom / factor, insets.right / factor);
    }

    @Nonnull
    public static Dimension subsampleSize(@Nonnull Dimension size, @Nonnegative int factor) {
        return new Dimension(size.width / factor, size.height / factor);
    }

    /** The rectangle subsampled by the factor, within the image of the given (not subsampled) size. */
    @Nonnull
    public static Rectangle subsampleRect(@Nonnull Rectangle rect, @Nonnull Dimension size, @Nonnegative int factor) {
        Rectangle r = new Rectangle(rect.x / factor, rect.y / factor, rect.width / factor, rect.height / factor);
        return r.intersection(new Rectangle(0, 0, size.width / factor, size.height / factor));
    }
}
