package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * The steps of the images of {@link ThumbnailImageReader} ({@link CanonMakerNoteReader}): the colour balance, the
 * colours filled in and scaled, the crop to the visible area of the sensor and the conversion to sRGB.
 */
public class TypeSpi extends ImageFilterChain {

    @Override
    public void registerFilters(@Nonnull List<ImageSupport> filters) {
        filters.add(new PositionApplier());
        filters.add(new InvertTransform());
        filters.add(new CommonFunction());
        filters.add(new CellBorderLayout());
        filters.add(new ColorProfileFilter());
    }
}
