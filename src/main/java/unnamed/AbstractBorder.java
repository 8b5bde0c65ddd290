package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

/**
 * A crop ({@link ImageLayout}) given as the border to cut away and the preferred size of what is left.
 */
public abstract class AbstractBorder extends ImageLayout {

    @Nonnull
    public abstract Dimension getPreferredSize(@Nonnull ImageContext context);

    @Nonnull
    public abstract Insets getBorderInsets(@Nonnull ImageContext context);

    @Override
    @Nonnull
    public Insets computeInsets(@Nonnull ImageContext context) {
        return getBorderInsets(context);
    }

    @Override
    @Nonnull
    public Dimension computeSize(@Nonnull ImageContext context) {
        return getPreferredSize(context);
    }
}
