package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.TreeFileChooserUI;

/**
 * Deletes the content of the folder that the file tree's popup was opened on, after the user agreed.
 */
class DeleteListener implements ActionListener {
	final MainWindow owner;

	DeleteListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.confirmDelete(((TreeFileChooserUI) owner.folderTree.getUI()).getCurrentFile());
	}
}
