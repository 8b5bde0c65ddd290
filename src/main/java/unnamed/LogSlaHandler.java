package unnamed;

import javax.annotation.Nonnull;

/**
 * Adds a {@link TableFile} built from the TIFF metadata to the raw metadata of the image.
 */
public class LogSlaHandler extends ImageSupport {
    public final Registry registry;
    public LogSlaHandler(final Registry registry) {
        super(MetadataReader.PRIMARY, MetadataReader.SECONDARY);
        this.registry = registry;
    }

    @Override
    public void handle(@Nonnull ImageContext context) throws Exception {
        RawMetadata rawMetadata  = (RawMetadata) context.getRawMetadata();
        TiffMetadata tagged = rawMetadata.getTiffMetadata();
        if (tagged.hasUnit()) {
            // Create TableFile and add to Metadata directly.
            TableFile tiff = new TableFile(tagged.getUnitBytes());
            Registry.current().record(tiff.toString());

            rawMetadata.setTableFile(tiff);
        }
    }

    public void afterHandle(@Nonnull ImageContext context) throws Exception {

    }
}
