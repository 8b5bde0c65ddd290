package solvazo;

import unnamed.BackgroundTask;
import java.io.File;

/**
 * Saves the settings of the open sequence, then runs the file action that was asked for.
 */
class FileActionTask extends BackgroundTask<String, Void> {
	final MainWindow owner;
	private final String targetName;
	private final boolean move;

	FileActionTask(MainWindow owner, String title, String message, boolean canBeCancelled, String targetName, boolean move) {
		super(title, message, canBeCancelled);
		this.owner = owner;
		this.targetName = targetName;
		this.move = move;
	}

	@Override
	protected String doInBackground() {
		owner.mainApp.saveSettingsFile(new File(owner.getCurrentFolder()));
		return getName();
	}

	@Override
	protected void done() {
		owner.startSaveTask(targetName, move);
	}
}
