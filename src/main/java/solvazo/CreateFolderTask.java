package solvazo;

import unnamed.BackgroundTask;
import java.io.File;

/**
 * Moves the photos of the chosen rows into a folder just created for them.
 */
class CreateFolderTask extends BackgroundTask<String, Void> {
	final MainWindow owner;
	private final File folder;
	private final boolean emptyFolder;
	private final int[] rows;

	CreateFolderTask(MainWindow owner, String title, String message, boolean canBeCancelled, File folder, boolean emptyFolder, int[] rows) {
		super(title, message, canBeCancelled);
		this.owner = owner;
		this.folder = folder;
		this.emptyFolder = emptyFolder;
		this.rows = rows;
	}

	@Override
	protected String doInBackground() {
		owner.moveFilesWithProgress(folder, emptyFolder, rows, getName(), getStatusText());
		return getName();
	}
}
