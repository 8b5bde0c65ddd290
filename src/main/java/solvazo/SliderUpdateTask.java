/*
 * Runs a photo refresh of the open sequence as a background task and passes its background flag
 * on. The slider that started the refresh stays disabled until the task is done.
 */
package solvazo;

import javax.swing.JSlider;

import unnamed.BackgroundTask;
import unnamed.SliderPanel;

/**
 * Brings the previews of the sequence up to date after the options panel's slider moved.
 */
class SliderUpdateTask extends BackgroundTask<String, Void> {
	final MainWindow owner;
	private final boolean background;
	private final JSlider slider;
	private final SliderPanel panel;

	SliderUpdateTask(MainWindow owner, String title, String message, boolean canBeCancelled, boolean background, JSlider slider, SliderPanel panel) {
		super(title, message, canBeCancelled);
		this.owner = owner;
		this.background = background;
		this.slider = slider;
		this.panel = panel;
	}

	@Override
	protected String doInBackground() {
		// It is disabled before the refresh and enabled again in done, so the user cannot start
		// another update while this one runs.
		slider.setEnabled(false);
		owner.refreshPhotos(background, true, owner.getPhotoSet(), false);
		return getName();
	}

	@Override
	protected void done() {
		slider.setEnabled(true);
		panel.repaint();
	}
}
