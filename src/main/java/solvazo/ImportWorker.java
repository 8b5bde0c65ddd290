/*
 * On a background thread, passes the folder, the createFolder flag, the rows and this task's name
 * and status text to the window's moveFilesWithProgress, then returns the name.
 */
package solvazo;

import unnamed.BackgroundTask;
import java.io.File;

/**
 * Moves the photos of the chosen rows into the chosen project folder.
 */
class ImportWorker extends BackgroundTask<String, Void> {
	final MainWindow owner;
	private final File folder;
	private final boolean createFolder;
	private final int[] rows;

	ImportWorker(MainWindow owner, String title, String message, boolean canBeCancelled, File folder, boolean createFolder, int[] rows) {
		super(title, message, canBeCancelled);
		this.owner = owner;
		this.folder = folder;
		this.createFolder = createFolder;
		this.rows = rows;
	}

	@Override
	protected String doInBackground() {
		// The task's own name and status text go along so the move can report under them.
		owner.moveFilesWithProgress(folder, createFolder, rows, getName(), getStatusText());
		return getName();
	}
}
