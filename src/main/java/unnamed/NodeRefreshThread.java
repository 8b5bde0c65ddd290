package unnamed;

import javax.swing.SwingUtilities;

/** Counts the photos of a folder node in the background, then redraws the node. */
public class NodeRefreshThread extends Thread {
    public final FolderNode node;

    public NodeRefreshThread(FolderNode node) {
        this.node = node;
        setDaemon(true);
    }

    @Override
    public void run() {
        node.photoCount = node.countPhotos();
        node.loaded = true;
        SwingUtilities.invokeLater(() -> ((FileTreeModel) node.owner.fileTree.getModel()).nodeChanged(node));
    }
}
