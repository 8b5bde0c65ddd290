package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands a change of the window's toggle to its handler, which orders the sequence by the toggle's state.
 */
class AutoSaveToggleListener implements ItemListener {
	final MainWindow owner;

	AutoSaveToggleListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		owner.onAutoSmoothToggled();
	}
}
