package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * The metadata of a raw file whose TIFF structure follows a run of blocks that a {@link PayloadWriter} reads
 * ({@link BlockText}); the header block gives the white balance that {@link SensorReader} applies.
 */
public class ImageMetadata extends ExposureSample {

    private static final long serialVersionUID = 1L;

    public ImageMetadata(@Nonnull BaseProfile primaryIfd, @Nonnull ExtendedImageInputStream stream,
            @CheckForNull StringXorHelper detector) {
        super(primaryIfd, stream, detector);
    }

    /** The blocks that the reader's {@link PayloadWriter} read before the TIFF structure. */
    @Nonnull
    public BlockText getBlockText() {
        return ((PayloadWriter) detector).getBuffer();
    }
}
