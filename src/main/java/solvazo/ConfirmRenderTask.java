package solvazo;

import unnamed.BackgroundTask;
import java.io.File;

/**
 * Saves the settings of the open sequence, then applies the sort mode that was asked for.
 */
class ConfirmRenderTask extends BackgroundTask<String, Void> {
	final MainWindow owner;
	private final int mode;

	ConfirmRenderTask(MainWindow owner, String title, String message, boolean canBeCancelled, int mode) {
		super(title, message, canBeCancelled);
		this.owner = owner;
		this.mode = mode;
	}

	@Override
	protected String doInBackground() {
		owner.mainApp.saveSettingsFile(new File(owner.getCurrentFolder()));
		return getName();
	}

	@Override
	protected void done() {
		owner.updateSortMode(mode);
	}
}
