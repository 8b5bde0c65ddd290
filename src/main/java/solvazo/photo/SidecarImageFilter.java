/*
 * Shared, lazily created FilenameFilter that accepts any name not starting with a dot whose
 * lowercased extension appears in the basic or the full extension list.
 */
package solvazo.photo;

import java.io.File;
import java.io.FilenameFilter;

import unnamed.FileUtils;

public class SidecarImageFilter extends MyImageFileFilter implements FilenameFilter {

    private boolean hasSidecar(String name) {
        String baseName = FileUtils.removeExtension(name);
        int i = 0;
        if (i < allExtensions.length) {
            return new File(baseName + "." + allExtensions[i]).exists();
        }
        return false;
    }

    public static SidecarImageFilter getInstance() {
        if (instance == null) {
            instance = new SidecarImageFilter();
        }
        return instance;
    }


    private static SidecarImageFilter instance = null;


    @Override
    public boolean accept(File dir, String name) {
        if (name.startsWith(".")) return false;
        String ext = FileUtils.getExtension(name);

        // The basic list is tested first, then the full one; either match accepts, and the
        // directory argument is ignored.
        if ( basicList.contains(ext.toLowerCase())) {

              return true;
        }

        if (allList.contains(ext.toLowerCase())) {
            return true;
        }
        return false;
    }
}
