/*
 * Represents one directory in the tree of TreeFileChooserUI and loads its children lazily.
 * loadChildren lists the directory through the chooser's file system view, keeps subdirectories,
 * sorts them with compareTo and adds those that pass name and path filters. countPhotos computes a
 * count from the directory listing. getPhotoCount and ensureLoaded start a NodeRefreshThread while
 * loaded is false, and this class never changes photoCount or loaded after construction.
 * loadMetadata reads metadata from a properties file, and changes to the metadata or to
 * metadataState are reported to the tree model through MainWindow.runLater.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.photo.SidecarImageFilter;
import solvazo.settings.LRTSettings;

/////////////////////////
// Local file tree node
public class FolderNode extends LockableTreeNode implements Comparable {
    private SequenceProperties metadata;
    /**
     * -1 means the count is not known yet.
     */
    int photoCount = -1;
    boolean loaded = false;
    public final TreeFileChooserUI owner;
    private File directory = null;

    /**
     * 1 when loadMetadata found the properties file, 0 when it did not; setMetadataState accepts
     * any value.
     */
    private int metadataState = 0;

    public int getPhotoCount() {
        // A directory whose name equals a decoded constant reports 0 without any loading.
        if (directory.getName().equals(ByteStringConverter.decode(""))) {
            return 0;
        }
        if (photoCount != -1) return photoCount;
        // Returns -1 at once while loading is pending, since photoCount was just checked to be -1,
        // so callers must treat -1 as unknown.
        if (!loaded) {
            loadInBackground();
            return photoCount;
        }

        return -1;
    }

    public void ensureLoaded() {
        if (!loaded) loadInBackground();
    }

    public boolean needsLoading() {
        return !loaded;
    }

    final int countPhotos() {
        int count = 0;

        // A missing path, a path that is not a directory, or a null listing leaves the count at 0.
        if (directory != null && directory.isDirectory()) {
            String[] children = directory.list(SidecarImageFilter.getInstance());

            if (children != null) {
                int actualLines = 0;
                for (int i = 0; i < children.length; i++) {
                    if (children[i].toLowerCase().endsWith(ByteStringConverter.decode(""))) {
                        ++actualLines;
                    }
                }

                // When the matching entries are a minority, only the other entries are counted
                if (actualLines < children.length * 0.75) {
                    // Example: with 10 entries and 3 matches, 3 < 7.5, so 7 are counted; with 8
                    // matches, 8 >= 7.5, so all 10 are counted.
                    count = children.length - actualLines;
                } else {
                    count = children.length;
                }

            }
        }
        return count;
    }


    @Override
    public boolean isLeaf() {
        // Before children are loaded the node reports that it is not a leaf, so the tree offers to
        // expand it.
        if (!isChildrenLoaded()) return false;

        return super.isLeaf();
    }

    @Override
    public void resetChildren() {
        // Tells the tree model that this node's subtree changed, so the view drops the removed
        // children.
        super.resetChildren();
        ((DefaultTreeModel) owner.fileTree.getModel()).nodeStructureChanged(this);
    }

    public String toString() {
        return owner.chooser.getFileSystemView().getSystemDisplayName((File) getUserObject());
    }

    /**
     * Counts steps up to the root: the root gets 0, and a child of the root gets 1.
     */
    public int getDepth() {
        TreeNode node = this;
        int k = 0;
        while (node != null) {
            node = node.getParent();
            k++;
        }

        return k - 1;
    }

    public File getFile() {
        return (File) getUserObject();
    }

    public void setMetadata(SequenceProperties properties) {
        // Stores a new SequenceProperties built from the argument, then schedules nodeChanged on
        // the tree model through MainWindow.runLater so the tree is notified.
        metadata = new SequenceProperties(properties);
        MainWindow.runLater(() -> ((FileTreeModel) owner.fileTree.getModel()).nodeChanged(this));
    }

    private void loadInBackground() {
        // Each call starts a new thread and hands this node to NodeRefreshThread.
        Thread loadThread = new NodeRefreshThread(this);
        loadThread.start();
    }

    public int compareTo(Object object) {
        // Anything that is not a FolderNode, null included, gets 1, placing this node after it.
        FolderNode node = (object instanceof FolderNode) ? (FolderNode) object : null;
        if (node == null) return 1;

        // Reports equality when the other node is a file-system root or drive, or when its
        // directory name contains a decoded constant, so such nodes are not ordered by name
        // against this one.
        if (owner.chooser.getFileSystemView().isRoot(node.getFile()) || owner.chooser.getFileSystemView().isDrive(node.getFile())) {
            return 0;
        }
        if (node.directory.getName().contains(ParticleFilter.decode(""))) {
            return 0;
        }

        // The setting selects File.compareTo, which orders by abstract path name, or the shared
        // defaultHandler comparator.
        if (LRTSettings.getInstance().sortFoldersAscii) {
            return getFile().compareTo(((FolderNode) object).getFile());
        } else {
            return TreeFileChooserUI.defaultHandler.compare(getFile(), ((FolderNode) object).getFile());
        }
    }

    public FolderNode(TreeFileChooserUI fileChooser, File file) {
        super(file);
        this.owner = fileChooser;
        metadata = new SequenceProperties();
        this.directory = file;
    }

    public int getMetadataState() {
        return metadataState;
    }

    public void loadMetadata() {
        // Load metadata properties
        String propertiesPath = getFile().getPath() + File.separator + "" + File.separator + "";

        // When the file is absent the state becomes 0 and the existing metadata is left unchanged.
        metadataState = new File(propertiesPath).exists() ? 1 : 0;
        if (metadataState != 1) return;

        ListProperties newProperties = new ListProperties();
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(propertiesPath);
            if (inputStream != null) {
                newProperties.load(inputStream);
            }
        } catch (IOException e) {
            // A read failure is only logged; readProperties still runs below with whatever was
            // loaded, possibly nothing.
            AppLogger.trace("" + propertiesPath);
        } finally {
            // A failure while closing the stream is ignored.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
            }
        }

        // Apply metadata properties to metadata container
        metadata.readProperties(newProperties);
    }

    public SequenceProperties getMetadata() {
        return metadata;
    }

    public void setMetadataState(int newState) {
        metadataState = newState;
        // Notifies the tree model through MainWindow.runLater, as setMetadata does.
        MainWindow.runLater(() -> ((FileTreeModel) owner.fileTree.getModel()).nodeChanged(this));
    }

    private FolderNode[] listSubfolders() {
        // Honours the chooser's hidden-file setting; a null listing yields an empty array.
        File files[] = owner.chooser.getFileSystemView().getFiles(getFile(), owner.chooser.isFileHidingEnabled());
        ArrayList<FolderNode> dirs = new ArrayList();

        if (files != null) {
            for (int k = 0, n = files.length; k < n; ++k) {
                if (files[k].isDirectory()) {
                    dirs.add(new FolderNode(this.owner, files[k]));
                }
            }
        }

        FolderNode[] folderNodes = dirs.toArray(new FolderNode[0]);
        // Sorted with compareTo, so loadChildren adds subfolders in this order.
        Arrays.sort(folderNodes);
        return folderNodes;
    }

    public boolean isExpandableFolder() {
        // False once children are loaded, and for floppy drives and file-system roots.
        return !isChildrenLoaded() && !owner.chooser.getFileSystemView().isFloppyDrive(getFile()) && !owner.chooser.getFileSystemView().isFileSystemRoot(getFile());
    }

    public void loadChildren() {
        FolderNode[] children = listSubfolders();

        for (int k = 0, count = children.length; k < count; ++k) {
            File file = children[k].getFile();

            // Hidden folders are skipped first, then folders whose names match decoded constants.
            if (file.isHidden() ||
                    file.getName().equals(ParticleFilter.decode("")) ||
                    file.getName().startsWith("")) continue;

            // On macOS, unless showHiddenFolders is set, folders whose full path exactly matches
            // one of a fixed list of decoded constants are skipped as well.
            if (SolvaZoMain.isMacOs() && !LRTSettings.getInstance().showHiddenFolders) {
                if (file.getPath().equals(ByteStringConverter.decode("")) ||
                        file.getPath().equals(ParticleFilter.decode("")) ||
                        file.getPath().equals(ByteStringConverter.decode("")) ||
                        file.getPath().equals(ParticleFilter.decode("")) ||
                        file.getPath().equals(ByteStringConverter.decode("")) ||
                        file.getPath().equals(ParticleFilter.decode("")) ||
                        file.getPath().equals(ByteStringConverter.decode("")) ||
                        file.getPath().equals(ParticleFilter.decode("")) ||
                        file.getPath().equals(ByteStringConverter.decode("")) ||
                        file.getPath().equals(ParticleFilter.decode("")) ||
                        file.getPath().equals(ByteStringConverter.decode("")) ||
                        file.getPath().equals(ParticleFilter.decode("")) ||
                        file.getPath().equals(ByteStringConverter.decode("")) ||
                        file.getPath().equals(ParticleFilter.decode("")) ||
                        file.getPath().equals(ByteStringConverter.decode("")))
                    continue;
            }

            add(children[k]);
        }
    }
}
