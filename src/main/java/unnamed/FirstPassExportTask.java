/*
 * Keeps the photo list, index, output file and failure list given at construction. When the
 * background work runs, it hands them and itself to the exporter.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * Background task that exports one photo in the first export pass.
 */
public class FirstPassExportTask extends BackgroundTask<String, Void>
{
    public final solvazo.photo.PhotoList photos;

    public final int index;

    public final File outputFile;

    public final ArrayList failed;

    public final ImageExporter exporter;

    public FirstPassExportTask(ImageExporter exporter, String name, String status, boolean cancellable, solvazo.photo.PhotoList photos,
            int index, File outputFile, ArrayList failed)
    {
        super(name, status, cancellable);
        this.exporter = exporter;
        this.photos = photos;
        this.index = index;
        this.outputFile = outputFile;
        this.failed = failed;
    }

    @Override
    public String doInBackground()
    {
        // The exporter's returned string becomes this task's result; the final argument is the
        // constant 1.
        return exporter.exportImage(this, this.photos, this.index, this.outputFile, this.failed, 1);
    }
}
