package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Supplies the saturation value and black levels of an image from its sample format.
 */

public class BitDepthFilter extends BlackLevelCorrector {

    @CheckForNull
    private String formatTag;

    @CheckForNull
    private ExposureData format;

    /**
     * Returns the saturation value: the maximum for the bits per sample (12 when unknown),
     * or for 16 bits for the two special format tags.
     *
     * @param imageContext the image context
     * @return the white level for this image.
     */
    @Override
    public double readSaturation(@Nonnull ImageContext imageContext) {

        int bitDepth = 12;

        if (format.hasBitsPerSample()) {
            bitDepth = format.getBitsPerSample()[0];
        }

        if (FormatNames.decode("").equals(this.formatTag) || ArrayIterator2.decodeString("").equals(this.formatTag)) {
            bitDepth = 16;
        }

        return (1 << bitDepth) - 1;
    }

    /**
     * Returns the black levels of the three channels, or zeros when the format has none.
     *
     * @param imageContext the image context
     * @return the black levels, one per channel
     */
    @Override
    @Nonnull
    public int[] readBlackLevels(@Nonnull ImageContext imageContext) {
        int[] result = new int[]{0, 0, 0};
        if (format.hasBlackLevels())
        {
            final int[] levels = format.getBlackLevels();
            result[0] = levels[0];
            result[1] = levels[1];
            result[2] = levels[2];
        }

        return result;
    }

    @Override
    public void onEvent(@Nonnull ImageContext context) throws Exception {
        ExposureSample dng = (ExposureSample) context.getRawMetadata();
        format = dng.getSampleFormat();
        formatTag = String.valueOf(dng.getPrimaryIfd().getModel()).toUpperCase().trim();

    }
}
