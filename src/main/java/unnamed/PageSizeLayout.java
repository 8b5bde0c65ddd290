/*
 * Derives an image's insets and display size from its exposure metadata, which supplies an origin
 * pair, a size pair and an optional scale pair. Both methods round each value to the nearest int
 * and look up the rotation of the current frame. Insets swap their horizontal and vertical values
 * at 90 or 270 degrees, and the size is passed through rotate.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

public class PageSizeLayout
        extends ImageLayout
{
    private static final LoggerWrapper logger;
    private static final String CLASS_NAME = PageSizeLayout.class.getName();

    @Nonnull
    @Override
    public Insets computeInsets(@Nonnull ImageContext imageContext)
    {
        logger.entering(jj2000.j2k.util.coN.j(""), imageContext);
        // The raw metadata must be an ExposureSample, and the origin and size each need at least
        // two values, x first, then y.
        ExposureSample mdt = (ExposureSample)imageContext.getRawMetadata();
        ExposureData psd = mdt.getExposureData();
        ConstantLookupA[] sizes = psd.getOrigin();
        ConstantLookupA[] mps = psd.getSize();
        int w = imageContext.getImage().getWidth();
        int h = imageContext.getImage().getHeight();
        int left = (int)Math.round(sizes[0].doubleValue());
        int top = (int)Math.round(sizes[1].doubleValue());
        int right = (int)Math.round(mps[0].doubleValue());
        int bottom = (int)Math.round(mps[1].doubleValue());
        Insets ins;
        // Rotate insets with image rotation
        int rotationDegrees = rotationFor(imageContext.getFrameIndex());
        // Only 90 and 270 swap the axes; any other rotation keeps the values as read.
        switch (rotationDegrees) {
            case 90:
            case 270: {
                int i = left;
                left = top;
                top = i;
                i = right;
                right = bottom;
                bottom = i;
                break;
            }
        }
        logger.debug(Structure.unscramble(""), w, h, left, top, right, bottom);
        // Bottom and right are the space left beyond the region. For example, height 1000, top 100
        // and region height 600 give a bottom inset of 300.
        ins = new Insets(top, left, h - top - bottom, w - left - right);
        logger.exiting(jj2000.j2k.util.coN.j(""), ins);
        return ins;
    }

    @Nonnull
    @Override
    public Dimension computeSize(@Nonnull ImageContext imageContext)
    {
        logger.entering(Structure.unscramble(""), imageContext);
        ExposureSample mdt = (ExposureSample)imageContext.getRawMetadata();
        ExposureData psd = mdt.getExposureData();
        ConstantLookupA[] mps = psd.getSize();
        // DEFAULT_SCALE, from ImageLayout, is used when the metadata has no scale.
        ConstantLookupA[] scales = psd.hasScale() ? psd.getScale() : DEFAULT_SCALE;
        int w, h;
        w = (int)Math.round(mps[0].doubleValue());
        h = (int)Math.round(mps[1].doubleValue());
        // Size is rounded before and after scaling, so 600 times 1.5 gives 900.
        w = (int)Math.round(w * scales[0].doubleValue());
        h = (int)Math.round(h * scales[1].doubleValue());
        // Rotation of size / scaling
        Dimension size;
        int rotationDegrees = rotationFor(imageContext.getFrameIndex());
        size = rotate(new Dimension(w, h), rotationDegrees);
        logger.exiting(jj2000.j2k.util.coN.j(""), size);
        return size;
    }

    static {
        // Runs after CLASS_NAME is set, because that field's initializer comes earlier in the
        // class.
        logger = LoggerWrapper.getLogger(CLASS_NAME);
    }
}
