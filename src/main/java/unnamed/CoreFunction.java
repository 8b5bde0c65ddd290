package unnamed;

import javax.annotation.Nonnull;

/**
 * White balance of a DNG image: scales each channel by the inverse of the neutral white of the shot
 * (AsShotNeutral), so that the neutral becomes grey.
 */
public class CoreFunction extends ImageSupport {

    private static final LoggerWrapper LOG = getLogger(CoreFunction.class);

    public CoreFunction() {
        super(MetadataReader.DEFAULT);
    }

    @Override
    public void handle(@Nonnull ImageContext context) {
        final ExposureSample metadata = (ExposureSample) context.getRawMetadata();
        final ExposureData ifd = metadata.getPrimaryIfd();
        if (ifd.hasAsShotNeutral()) {
            final Number[] neutral = ifd.getAsShotNeutral();
            LOG.debug(CoreFunction.class.getName(), neutral[0], neutral[1], neutral[2]);
            context.scaleFirst(1.0 / neutral[0].doubleValue());
            context.scaleSecond(1.0 / neutral[1].doubleValue());
            context.scaleThird(1.0 / neutral[2].doubleValue());
        }
    }
}
