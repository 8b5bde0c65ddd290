/*
 * FileFilter that keeps files whose names don't start with a dot, that aren't directories, that
 * start with an optional prefix, and whose lowercased extension is in the full list. getInstance
 * lazily creates one shared unprefixed instance; the public constructor builds prefixed ones.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileUtils;

public class PrefixImageFileFilter extends MyImageFileFilter implements FileFilter {

    private String prefix = null;

    public static PrefixImageFileFilter getInstance() {
        if (instance == null) {
            instance = new PrefixImageFileFilter(null);
        }
        return instance;
    }

    private static PrefixImageFileFilter instance = null;


    @Override
    public boolean accept(File file) {
        if (file.getName().startsWith("."))
            return false;
        if (file.isDirectory())
            return false;
        // A null prefix skips this test; the comparison is case-sensitive.
        if (prefix != null && !file.getName().startsWith(prefix))
            return false;
        String ext = FileUtils.getFileExtension(file);

        if (allList.contains(ext.toLowerCase())) {
            return true;
        }
        return false;
    }

    public PrefixImageFileFilter(String prefix) {
        this.prefix = prefix;
    }
}
