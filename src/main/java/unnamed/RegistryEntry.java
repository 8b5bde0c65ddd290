package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * The steps of the images of {@link RawImageReader} ({@link ThumbnailIfd}), read through {@link MagicImageReaderSpi}
 * or {@link ImageReaderProvider}: the levels, the colours filled in and scaled, the crop to the size the header
 * gives and the conversion to sRGB.
 */
public class RegistryEntry extends ImageFilterChain {

    @Override
    public void registerFilters(@Nonnull List<ImageSupport> filters) {
        filters.add(new BlackLevelCorrector());
        filters.add(new InvertTransform());
        filters.add(new CommonFunction());
        filters.add(new ImageBorder());
        filters.add(new ColorProfileFilter());
    }
}
