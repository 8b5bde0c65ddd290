package solvazo;

import unnamed.BackgroundTask;

/**
 * Sorts the photos of the open sequence into their default order and shows the table again.
 */
class SortWorker extends BackgroundTask<String, Void> {
	final MainWindow owner;

	SortWorker(MainWindow owner, String title, String message, boolean canBeCancelled) {
		super(title, message, canBeCancelled);
		this.owner = owner;
	}

	@Override
	protected String doInBackground() {
		owner.getPhotoSet().sortByDefault();
		owner.refreshTable();
		return getName();
	}
}
