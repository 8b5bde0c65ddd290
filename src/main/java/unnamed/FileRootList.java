package unnamed;

import java.io.File;
import java.util.Arrays;

import javax.swing.filechooser.FileSystemView;

/**
 * Virtual tree node used to list file system roots.
 *
 */
public class FileRootList extends LockableTreeNode {
    public final TreeFileChooserUI chooserUI;

    /**
     * Constructs a root node whose children are file system
     * roots.
     */
    public FileRootList(TreeFileChooserUI fsv, FileSystemView ftype) {
        super(ftype);
        chooserUI = fsv;
    }

    @Override
    public String toString() {
        return StringXorHelper.decode("");
    }

    @Override
    public void loadChildren() {
        // The children in this case are just the File
        // roots found in the system.
        FileSystemView fsView = RestrictedFileSystemView.getInstance();
        File[] roots = fsView.getRoots();
        if (roots == null) {
            return;
        }

        // Sort the roots by path.
        Arrays.sort(roots);

        for (int i = 0, n = roots.length; i < n; i++) {
            add(new FolderNode(chooserUI, roots[i]));
        }
    }
}
