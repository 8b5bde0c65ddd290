package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * A crop ({@link ImageLayout}) given as the padding around a cell of the image and the preferred size of the
 * cell. The cell is the one of the context's frame index.
 */
public abstract class BaseCellLayout extends ImageLayout {

    @Nonnull
    public abstract Dimension getPreferredSize(@Nonnull ImageContext context);

    /** The padding around the cell; none by default. */
    @Nonnull
    public Insets getPadding(@Nonnull ImageContext context) {
        return new Insets(0, 0, 0, 0);
    }

    /** The index of the cell of the given frame: each frame has a cell of its own. */
    @Nonnegative
    public int tileIndexOf(@Nonnegative int frameIndex) {
        return frameIndex;
    }

    @Override
    @Nonnull
    public Insets computeInsets(@Nonnull ImageContext context) {
        return getPadding(context);
    }

    @Override
    @Nonnull
    public Dimension computeSize(@Nonnull ImageContext context) {
        return getPreferredSize(context);
    }
}
