/*
 * Shows the frame at the slider's current value each time it changes, except when the owner window
 * reports that it is syncing.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderChangeListener implements ChangeListener {
	final MainWindow owner;

	SliderChangeListener(MainWindow owner) {
		super();
		this.owner = owner;
	}

	public void stateChanged(ChangeEvent e) {
		JSlider slider = (JSlider) e.getSource();
		if (!owner.isSyncing()) {
			int nValue = (int) (slider.getValue());
			owner.showFrame(nValue);
		}
	}
}
