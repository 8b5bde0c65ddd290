/*
 * Runs one more export of a single photo in the background. The constructor stores the photo list,
 * the photo's index, the output file and an extra list, and doInBackground hands all of them back
 * to the owning ImageExporter.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * Background task that makes a second attempt to export one photo.
 */
public class ExportTask extends BackgroundTask<String, Void>
{
    public final solvazo.photo.PhotoList photos;

    public final int index;

    public final File outputFile;

    public final ArrayList extras;

    public final ImageExporter exporter;

    public ExportTask(ImageExporter exporter, String string, String string2, boolean bl, solvazo.photo.PhotoList photos,
            int index, File outputFile, ArrayList list)
    {
        super(string, string2, bl);
        this.exporter = exporter;
        this.photos = photos;
        this.index = index;
        this.outputFile = outputFile;
        this.extras = list;
    }

    @Override
    public String doInBackground()
    {
        // Logs the path of the photo at index before exporting, so index must be valid for photos.
        solvazo.AppLogger.trace("Second export attempt for " + this.photos.get(this.index).getPath());
        return exporter.exportImage(this, this.photos, this.index, this.outputFile, this.extras, 1);
    }
}
