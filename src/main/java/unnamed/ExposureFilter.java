/*
 * Brightens or darkens an image by the exposure value stored in a raw file's tag table, scaling
 * all three channels by the same power of two.
 */
package unnamed;

public class ExposureFilter extends ConstantEntry {
    private static final String EMPTY = "";
    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(EMPTY);

    @Override
    public void handle(ImageContext context) {
        LOG.debug(TextDecoder.decode(EMPTY));

        RawMetadata metadata = (RawMetadata) context.getRawMetadata();
        TableFile ciffTags = metadata.getTableFile();

        // Without a table or tags the context is left unscaled.
        if (ciffTags == null || !ciffTags.hasTags()) {
            return;
        }

        // The stored version is in hundredths: 150 gives 1.5, so the scale is 2^1.5, about 2.83; a
        // negative value darkens.
        double exposureValue = ciffTags.getVersion() / 100.0;
        LOG.trace(Captions.get(EMPTY), exposureValue);
        double exposureScale = Math.pow(2, exposureValue);

        context.scaleFirst(exposureScale);
        context.scaleSecond(exposureScale);
        context.scaleThird(exposureScale);
    }
}
