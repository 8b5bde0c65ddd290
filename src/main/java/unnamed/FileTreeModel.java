/*
 * A tree model rooted at a FileRootList built from the chooser UI and the file system view. With
 * asksAllowsChildren false, a node counts as a leaf when it has no children.
 */
package unnamed;

import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeModel;

public class FileTreeModel extends DefaultTreeModel {

	public final TreeFileChooserUI ui;

	public FileTreeModel(TreeFileChooserUI ui, FileSystemView fsv) {
		super(new FileRootList(ui, fsv), false);
		this.ui = ui;
	}

}
