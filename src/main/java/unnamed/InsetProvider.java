package unnamed;

import java.awt.Dimension;

import javax.annotation.Nonnull;

/**
 * A crop ({@link ImageLayout}) that reads its insets and size when the chain prepares its steps
 * ({@link #onEvent(ImageContext)}), and gives the size through {@link #getSize(ImageContext)}.
 */
public abstract class InsetProvider extends ImageLayout {

    @Nonnull
    public abstract Dimension getSize(@Nonnull ImageContext context);

    @Override
    @Nonnull
    public Dimension computeSize(@Nonnull ImageContext context) {
        return getSize(context);
    }
}
