/*
 * On an action, opens the folder currently selected in the folder tree, unless its path equals the
 * owner's last folder path. In that case it shows a dialog instead.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.Region2;
import unnamed.SvdDecomposition;
import unnamed.TreeFileChooserUI;

class ToggleFileListener implements ActionListener {
	final MainWindow owner;

	public void actionPerformed(ActionEvent e) {
		TreeFileChooserUI tfc = ((TreeFileChooserUI) owner.folderTree.getUI());
		File selectedFile = tfc.getCurrentFile();

		boolean equals = false;

		// A null last-folder path counts as different, so the folder is opened.
		if (owner.lastFolder.getPathString() != null) {
			equals = owner.lastFolder.getPathString().equals(selectedFile.getPath());
		}

		if (!equals) {
			owner.openFolder(selectedFile);
		} else {
			owner.showDialog(LocalizedText.get(Region2.decode("")), LocalizedText.get(SvdDecomposition.decode("")), true);
		}
	}

	ToggleFileListener(MainWindow owner) {
		super();
		this.owner = owner;
	}
}
