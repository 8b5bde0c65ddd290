/*
 * Background task that reloads the owner window's folder. It restores the row selection, resets
 * and prepares state, loads the folder path, updates the title, and sets the slider range.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.ResultText;
import unnamed.StringConcat;

class LoadFolderWorker extends BackgroundTask<String, Void> {
	final MainWindow owner;
	final int[] selectedRows;

	protected String doInBackground() {
		owner.restoreSelection(selectedRows);
		owner.resetState();

		owner.prepareFolder();

		owner.loadFolder(new File(owner.getFolderPath()));

		owner.updateTitle();

		// Runs on the event thread; the maximum is size minus one, so ten photos give slider
		// positions 0 to 9.
		MainWindow.invokeOnEdt(() -> owner.getSlider().setMaximum(owner.getPhotoList().size() - 1));

		owner.updateProgress(StringConcat.decode(""), "", 0, 0);

		return ResultText.decode("");
	}

	LoadFolderWorker(MainWindow owner, String title, String actionName, boolean timing, int[] selectedRows) {
		super(title, actionName, timing);

		this.owner = owner;
		this.selectedRows = selectedRows;

	}
}
