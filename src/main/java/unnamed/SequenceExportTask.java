package unnamed;

import java.io.File;

/**
 * Background task that exports a whole sequence of photos, with the settings it was started with.
 */
public class SequenceExportTask extends BackgroundTask<Boolean, Void>
{
    public final ImageExporter exporter;
    public final solvazo.photo.PhotoList photos;
    public final File outputDir;
    public final ImageSequence sequence;
    public final String fileName;
    public final String fileType;
    public final int jpegQuality;
    public final int tiffCompression;
    public final String resamplingAlgorithm;

    public SequenceExportTask(ImageExporter exporter, String name, String status, boolean cancellable,
            solvazo.photo.PhotoList photos, File outputDir, ImageSequence sequence, String fileName,
            String fileType, int jpegQuality, int tiffCompression, String resamplingAlgorithm)
    {
        super(name, status, cancellable);
        this.exporter = exporter;
        this.photos = photos;
        this.outputDir = outputDir;
        this.sequence = sequence;
        this.fileName = fileName;
        this.fileType = fileType;
        this.jpegQuality = jpegQuality;
        this.tiffCompression = tiffCompression;
        this.resamplingAlgorithm = resamplingAlgorithm;
    }

    /** Exports the sequence, into the output folder given when there is one; true when the export was stopped. */
    @Override
    public Boolean doInBackground()
    {
        if (this.outputDir != null)
            this.photos.getProperties().setProperty(StringLookupD.decode(""), this.outputDir.getPath());
        return Boolean.valueOf(exporter.exportSequence(this.photos));
    }
}
