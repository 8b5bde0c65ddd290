package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * The steps of the images of {@link RasterImageReader} ({@link RawMetadata}): the editing settings taken from the
 * maker note, the exposure they set, the levels, the colours filled in and scaled, the crop, the colour matrix
 * of the model and the conversion to sRGB.
 */
public class ConverterRegistry extends ImageFilterChain {

    @Override
    public void registerFilters(@Nonnull List<ImageSupport> filters) {
        filters.add(new LogSlaHandler(Registry.current()));
        filters.add(new ExposureFilter());
        filters.add(new LoggedDoubleReader());
        filters.add(new InvertTransform());
        filters.add(new CommonFunction());
        filters.add(new ImageCropOperation());
        filters.add(new ToneCurveRegistry());
        filters.add(new ColorProfileFilter());
    }
}
