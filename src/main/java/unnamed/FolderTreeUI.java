package unnamed;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;

/** A file chooser UI that shows the folders as a tree. */
public interface FolderTreeUI {

	/** The tree node of the folder, or null if the folder is not in the tree. */
	DefaultMutableTreeNode findNode(File folder);
}
