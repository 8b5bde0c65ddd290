/*
 * Filters files by name: a name with the first prefix is rejected, and so is a regular file whose
 * name starts with the second prefix.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public class VisibleFileFilter implements FileFilter
{
    @Override
    public boolean accept(final File file) {
        return (file.getName().startsWith("") || (file.isFile() && file.getName().startsWith(DataSet.unscramble("")))) ? false : true;
    }

    public VisibleFileFilter(final solvazo.MainWindow owner) {
    }
}
