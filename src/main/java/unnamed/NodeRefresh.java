package unnamed;

import javax.swing.JTree;

/** A folder node waiting to be redrawn in its tree. */
public class NodeRefresh {
    public final FolderNode node;
    public final JTree tree;

    public NodeRefresh(FolderNode node, JTree tree) {
        this.node = node;
        this.tree = tree;
    }
}
