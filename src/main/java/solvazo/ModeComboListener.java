package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the mode chosen on the options panel.
 */
class ModeComboListener implements ActionListener {
	final MainWindow owner;

	ModeComboListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.applyMode(true);
	}
}
