package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.TreeFileChooserUI;

/**
 * Resets the folder that the file tree's popup was opened on: the program's files of that folder are
 * deleted, after the user agreed.
 */
class ResetListener implements ActionListener {
	final MainWindow owner;

	ResetListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.deleteFolderContents(((TreeFileChooserUI) owner.folderTree.getUI()).getCurrentFile());
	}
}
