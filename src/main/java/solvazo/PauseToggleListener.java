package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Pauses and resumes the preview queue with the window's pause switch.
 */
class PauseToggleListener implements ItemListener {
	final MainWindow owner;

	PauseToggleListener(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			MainWindow.previewQueue.pause();
		} else {
			MainWindow.previewQueue.resume();
		}
	}
}
