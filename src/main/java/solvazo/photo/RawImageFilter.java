/*
 * Shared, lazily created FileFilter whose accept first tests the name against a prefix and then
 * tests the lowercased name against four suffixes taken from two decoding helpers, with no
 * directory check.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileNameComparator;
import unnamed.ParsedPath;

public class RawImageFilter implements FileFilter {
    public static RawImageFilter getInstance() {
        if (instance == null) {
            instance = new RawImageFilter();
        }
        return instance;
    }

    private static RawImageFilter instance = null;

    @Override
    public boolean accept(File file) {
        if (file.getName().startsWith(""))
            return false;
        // The four suffix tests alternate between the two decoders and stop at the first match.
        if (file.getName().toLowerCase().endsWith(ParsedPath.decode("")) ||
                file.getName().toLowerCase().endsWith(FileNameComparator.decode("")) ||
                file.getName().toLowerCase().endsWith(ParsedPath.decode("")) ||
                file.getName().toLowerCase().endsWith(FileNameComparator.decode("")) ) {
            return true;
        }
        return false;
    }
}
