/*
 * Supplies black levels and saturation from the raw metadata of an ImageContext. Both methods cast
 * that metadata to ExposureSample and read its primary ExposureData; saturation also falls back to
 * the secondary one.
 */
package unnamed;

/**
 * Reads the black levels and the saturation value from the raw metadata.
 */
public class ExposureValueFunction
        extends BlackLevelCorrector
{
    private static final String EMPTY_STRING = "";

    private static final LoggerWrapper LOGGER = LoggerWrapper.getLogger(EMPTY_STRING);

    @Override
    public int[] readBlackLevels(ImageContext context)
    {
        final ExposureSample exposureData = (ExposureSample) context.getRawMetadata();
        final ExposureData minorExposureData = exposureData.getPrimary();

        // Adds up averageBlack over whichever of the red, green and blue channels are present;
        // with none present, every level is 0.
        double sum = 0;

        if (minorExposureData.hasRed())
        {
            sum += averageBlack(minorExposureData.getRed());
        }

        if (minorExposureData.hasGreen())
        {
            sum += averageBlack(minorExposureData.getGreen());
        }

        if (minorExposureData.hasBlue())
        {
            sum += averageBlack(minorExposureData.getBlue());
        }

        // The same truncated sum fills all three slots: for example, averages 128.6 and 127.9 give
        // {256, 256, 256}.
        return new int[] { (int) sum, (int) sum, (int) sum };
    }

    @Override
    public double readSaturation(ImageContext context)
    {

        LOGGER.info(FloatRange.decodeText(""));

        final ExposureSample exposureData = (ExposureSample) context.getRawMetadata();
        final ExposureData minorExposureData = exposureData.getPrimary();
        final ExposureData majorExposureData = exposureData.getSecondary();

        final double saturation;
        // Prefers the primary white level, then the secondary one, taking the first array element
        // in each case.
        if (minorExposureData.hasWhiteLevel())
        {
            saturation = minorExposureData.getWhiteLevel()[0];
            LOGGER.debug(StateSet.decodeString(""), saturation);
        }
        else if (majorExposureData.hasWhiteLevel())
        {
            saturation = majorExposureData.getWhiteLevel()[0];
            LOGGER.debug(FloatRange.decodeText(""), saturation);
        }
        else
        {
            final int bitDepth = majorExposureData.getBitDepths()[0];
            // Without a white level, this uses the largest value the secondary bit depth can hold:
            // 12 bits gives 4095.
            saturation = (1 << bitDepth) - 1;
            LOGGER.debug(StateSet.decodeString(""), saturation);
        }

        return saturation;
    }
}
