package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * The metadata of a raw file whose maker note is a {@link TiffMetadata}: its directories, the maker note
 * hung below the Exif directory, and the {@link TableFile} of the editing settings that a filter takes from
 * the maker note and sets here.
 */
public class RawMetadata extends ExposureSample {

    private static final long serialVersionUID = 1L;

    @CheckForNull
    private TableFile tableFile;

    public RawMetadata(@Nonnull BaseProfile primaryIfd, @Nonnull ExtendedImageInputStream stream,
            @CheckForNull StringXorHelper detector) {
        super(primaryIfd, stream, detector);
    }

    /** The maker note, read from the offset that the Exif directory gives. */
    @CheckForNull
    public TiffMetadata getTiffMetadata() {
        Object makerNote = getSource();
        return makerNote instanceof TiffMetadata ? (TiffMetadata) makerNote : null;
    }

    /** The directory that holds the raster. */
    @Nonnull
    public ExposureData getRasterDirectory() {
        return getPrimary();
    }

    /** The Exif directory, which gives the size of a raster that follows the thumbnail. */
    @Nonnull
    public ExposureData getExtendedDirectory() {
        return getSecondaryData();
    }

    /** The editing settings read from the maker note, or null where none were set. */
    @CheckForNull
    public TableFile getTableFile() {
        return tableFile;
    }

    public void setTableFile(@CheckForNull TableFile tableFile) {
        this.tableFile = tableFile;
    }

    /** The model of the camera, as the first directory names it. */
    @CheckForNull
    public String getOwnerName() {
        return getPrimaryIfd().getModel();
    }
}
