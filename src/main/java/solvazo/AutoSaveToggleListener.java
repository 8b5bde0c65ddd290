package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Switches the automatic applying of edits on and off.
 */
class AutoSaveToggleListener implements ItemListener {
	final MainWindow owner;

	AutoSaveToggleListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		owner.autoApply = e.getStateChange() == ItemEvent.SELECTED;
	}
}
