/*
 * Background task that reopens an index for a folder through the listener's window. It clears the
 * loading flag and cached photos, opens the index file, and then schedules a folder refresh for
 * later.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.IntervalNode;

class ReopenWorker extends BackgroundTask<String, Void> {
	final File folder;
	final File indexFile;
	final FileChooserListener2 owner;

	protected String doInBackground() {

		MainWindow.reopening = false;
		owner.owner.setLoading(false);
		owner.owner.clearCachedPhotos();
		owner.owner.openIndex(folder, indexFile);
		final File toLoad = folder;

                // toLoad is captured for the deferred refreshFolder call, which passes false.
                MainWindow.runLater(() -> owner.owner.refreshFolder(toLoad, false));

		MainWindow.reopening = false;
		return IntervalNode.decode("");
	}

	ReopenWorker(FileChooserListener2 owner, String title, String actionName, boolean timing, File folder,
			File indexFile) {

		super(title, actionName, timing);
		this.owner = owner;
		this.folder = folder;
		this.indexFile = indexFile;
	}
}
