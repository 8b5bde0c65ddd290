/*
 * Accepts a file name when any of the stored substrings occurs in it; the directory argument is
 * not consulted, and an empty array accepts nothing.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** accepts file names that contain any of the given substrings */
public final class SubstringFilter implements FilenameFilter {
    public final String[] subStrings;
    
    public SubstringFilter (String[] subStrings) {
        this.subStrings = subStrings;
    }

    @Override
    public boolean accept (File root, String fileRelativePath) {
        for (String next : subStrings)
            if (fileRelativePath.indexOf (next) != -1) return true;
        return false;
    }
}
