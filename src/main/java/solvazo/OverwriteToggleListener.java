package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Updates the window's controls when overwriting is switched on or off.
 */
class OverwriteToggleListener implements ItemListener {
	final MainWindow owner;

	OverwriteToggleListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		owner.updateEnabledState();
	}
}
