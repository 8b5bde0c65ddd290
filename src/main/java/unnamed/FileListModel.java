/*
 * A Swing list model over a Vector of files. The list shows each file by name only, while getFile
 * returns the full File.
 */
package unnamed;

import java.io.File;
import java.util.Vector;

import javax.swing.AbstractListModel;

public class FileListModel extends AbstractListModel
{
    public FileListModel()
    {
        files = new Vector();
    }

    public File getFile(int index)
    {
        return (File)files.get(index);
    }

    @Override
    public String getElementAt(int index)
    {
        return ((File)files.get(index)).getName();
    }

    @Override
    public int getSize()
    {
        return files.size();
    }

    public void addFile(int index, File file)
    {
        // Inserting shifts later files up by one; an index equal to getSize appends the file.
        files.add(index, file);
    }

    public void removeFile(int index)
    {
        files.remove(index);
    }

    public Vector files;
}
