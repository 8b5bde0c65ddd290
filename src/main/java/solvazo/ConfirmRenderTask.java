package solvazo;

import unnamed.BackgroundTask;

/**
 * Saves the pending edits of the open sequence and its settings, then applies the sort mode that was asked for.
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
		return owner.collectSelected();
	}

	@Override
	protected void done() {
		owner.updateSortMode(mode);
	}
}
