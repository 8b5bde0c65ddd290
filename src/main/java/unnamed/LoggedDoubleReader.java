/*
 * Reads the saturation level. When the TIFF metadata inside the context's raw metadata has a
 * reader, that reader's saturation is used and logged at debug level; otherwise the base class
 * computes it.
 */
package unnamed;

import javax.annotation.Nonnull;

public class LoggedDoubleReader extends BlackLevelCorrector {
    private static final LoggerWrapper LOGGER = getLogger(LoggedDoubleReader.class);

    @Override
    public double readSaturation(@Nonnull ImageContext context) {
        LOGGER.debug(SerializableRecord.decodeString(""));
        // The cast requires the context's raw metadata to be a RawMetadata; anything else throws
        // ClassCastException.
        RawMetadata metadata = (RawMetadata)context.getRawMetadata();
        TiffMetadata tiffMetadata = metadata.getTiffMetadata();
        double saturation;
        if (tiffMetadata.hasReader()) {
            saturation = tiffMetadata.getReader().getSaturation();
            LOGGER.debug(com.drew.lang.NuL.j_3(""), new Object[]{saturation});
        } else {
            saturation = super.readSaturation(context);
        }

        return saturation;
    }
}
