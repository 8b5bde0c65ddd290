/*
 * FilenameFilter that works on the bare name: it rejects dot-prefixed names and, when a prefix is
 * set, names lacking it, then accepts extensions found in the full list; the directory argument is
 * ignored.
 */
package solvazo.photo;

import java.io.File;
import java.io.FilenameFilter;

import unnamed.FileUtils;

public class PrefixNameFilter extends MyImageFileFilter implements FilenameFilter {

    private String prefix = null;

    public static PrefixNameFilter getInstance() {
        if (instance == null) {
            instance = new PrefixNameFilter(null);
        }
        return instance;
    }
    private static PrefixNameFilter instance = null;


    @Override
    public boolean accept(File dir, String name) {
        if (name.startsWith("."))
            return false;
        if (prefix != null && !name.startsWith(prefix))
            return false;
        // The whole name is lowercased before the extension is taken, while the prefix test above
        // used the original case.
        String ext = FileUtils.getExtension(name.toLowerCase());
        if (allList.contains(ext)) {
            return true;
        }
        return false;
    }

    public PrefixNameFilter(String prefix) {
        this.prefix = prefix;
    }
}
