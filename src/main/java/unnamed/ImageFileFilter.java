/*
 * File chooser filter that accepts directories and any file whose lowercased name ends with either
 * of two suffixes.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ImageFileFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        // Lowercasing makes the suffix match case-insensitive, and accepting directories lets the
        // chooser browse folders.
        return f.getName().toLowerCase().endsWith(com.drew.imaging.tiff.nul.j("")) ||
            f.getName().toLowerCase().endsWith(GammaTable.decode("")) ||
            f.isDirectory();
    }

    @Override
    public String getDescription() {
        return GammaTable.decode("");
    }

    /**
     * The owner argument is not kept.
     */
    public ImageFileFilter(StatusPanel owner) {
    }
}
