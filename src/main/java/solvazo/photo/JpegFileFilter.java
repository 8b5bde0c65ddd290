/*
 * Shared, lazily created FileFilter that rejects names starting with a dot and accepts names whose
 * lowercased form ends in ".jpg" or in a second decoded suffix.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.CloseTag;

public class JpegFileFilter implements FileFilter {
    public static JpegFileFilter getInstance() {
        if (instance == null) {
            instance = new JpegFileFilter();
        }
        return instance;
    }

    private static JpegFileFilter instance = null;


    @Override
    public boolean accept(File file) {
        if (file.getName().startsWith("."))
            return false;
        // There is no directory check, so a directory with a matching name also passes.
        if (file.getName().toLowerCase().endsWith(".jpg") || file.getName().toLowerCase().endsWith(CloseTag.decode(""))) {
            return true;
        }
        return false;
    }
}
