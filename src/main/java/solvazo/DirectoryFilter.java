/*
 * Accepts only directories, so file listings filtered with it return subfolders.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

class DirectoryFilter implements FileFilter {
    public boolean accept(File pathname) {
        return pathname.isDirectory();
    }

    DirectoryFilter(MainWindow owner) {
    }
}
