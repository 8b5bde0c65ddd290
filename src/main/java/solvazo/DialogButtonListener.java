package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the window's dialog from its button.
 */
class DialogButtonListener implements ActionListener {
	final MainWindow owner;

	DialogButtonListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.showDialog();
	}
}
