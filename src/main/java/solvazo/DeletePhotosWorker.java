package solvazo;

import unnamed.BackgroundTask;

/**
 * Deletes the photos of the chosen rows, with their side files, on the window's queue.
 */
class DeletePhotosWorker extends BackgroundTask<String, Void> {
	final MainWindow owner;
	private final int[] rows;

	DeletePhotosWorker(MainWindow owner, String title, String message, boolean canBeCancelled, int[] rows) {
		super(title, message, canBeCancelled);
		this.owner = owner;
		this.rows = rows;
	}

	@Override
	protected String doInBackground() {
		owner.deleteSelectedPhotos(rows);
		return getName();
	}
}
