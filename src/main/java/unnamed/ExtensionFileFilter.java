/*
 * Swing file-chooser filter that shows directories and files whose name ends with either of two
 * decoded suffixes; the SettingsPanel argument is ignored.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter
{

    @Override
    public String getDescription()
    {
        return de.schlichtherle.xml.nuL.j("");
    }

    public ExtensionFileFilter(SettingsPanel settingsPanel)
    {
        super();
    }

    @Override
    public boolean accept(File pathname)
    {
        // The name is lowercased before matching, so the test ignores case only for suffixes that
        // are themselves lowercase.
        return (pathname.getName().toLowerCase().endsWith(Content.decode(""))
                || pathname.getName().toLowerCase().endsWith(de.schlichtherle.xml.nuL.j(""))
                || pathname.isDirectory());
    }
}
