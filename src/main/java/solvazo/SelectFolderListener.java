/*
 * On an action, reads the file currently selected in the folder tree's chooser UI and hands it to
 * the owner window's selectFolder method.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.TreeFileChooserUI;

class SelectFolderListener implements ActionListener {
	final MainWindow owner;

	public void actionPerformed(ActionEvent e) {
		TreeFileChooserUI tfc = ((TreeFileChooserUI) owner.folderTree.getUI());
		File selectedFile = tfc.getCurrentFile();

		owner.selectFolder(selectedFile);
	}

	SelectFolderListener(MainWindow owner) {
		super();
		this.owner = owner;
	}
}
