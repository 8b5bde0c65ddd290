package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Deletes the selected photos, from the table's popup menu.
 */
class DeleteListener implements ActionListener {
	final MainWindow owner;

	DeleteListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.deletePhotos();
	}
}
