/*
 * Background task that processes the photos selected in the selection table. It queues one task
 * per selected photo whose source file exists into its own TaskPool, runs the pool, waits for it,
 * and logs the elapsed time. If it is interrupted or cancelled, it clears histogram, brightness
 * and deflicker values on every photo. In all cases it resets the progress display and refreshes
 * the view.
 */
package solvazo;

import java.util.Vector;

import solvazo.photo.PreviewPhoto;
import unnamed.BackgroundTask;
import unnamed.Histogram2;
import unnamed.NumberFormatUtils;
import unnamed.ProgressText;
import unnamed.TaskPool;

class ProcessPhotosWorker extends BackgroundTask<String, Void> {

	final MainWindow owner;

	ProcessPhotosWorker(MainWindow owner, String title, String actionName, boolean timing) {
		super(title, actionName, timing);
		this.owner = owner;
	}

	protected String doInBackground() {

		TaskPool pool = new TaskPool(Histogram2.decode(""));

		try {

			int[] selectedRows = owner.getSelectionTable().getSelectedPhotoRows();

			Vector<PreviewPhoto> photosToProcess = new Vector<PreviewPhoto>(selectedRows.length);

			for (int i = 0; i < selectedRows.length; i++)
				// Skip selected rows beyond the current row count
				if (selectedRows[i] < owner.getSelectionTable().getRowCount())
					photosToProcess.add(owner.getPhotoList().get(selectedRows[i]));

			int pos = 0;
			// pos stays 0: each pass takes the head and removes it, so the loop drains the vector
			// unless a stop is requested.
			while (photosToProcess.size() > 0 && owner.isStopRequested() == false) {
				if (Thread.currentThread().isInterrupted() || isCancelled())
					throw new InterruptedException();

				PreviewPhoto nextPhoto = photosToProcess.get(pos);

				if (nextPhoto.getSourceFile().exists()) {

					BackgroundTask<String, Void> task = owner.createTask(nextPhoto, pool, photosToProcess.size());

					// The count of photos still waiting, including this one, goes along with the
					// task.
					pool.submitLast(task, photosToProcess.size());
				}

				photosToProcess.remove(pos);
			}

			photosToProcess.clear();

			long startTime = System.currentTimeMillis();

			// A false result is handled like an interruption and sends control to the catch block.
			if (!pool.startAndAwait(true))
				throw new InterruptedException();

			else {
				long endTime = System.currentTimeMillis();

				AppLogger.trace("" + NumberFormatUtils.formatMillis(endTime - startTime));
			}

		} catch (InterruptedException e) {

			AppLogger.trace(Histogram2.decode(""));

			// Clearing covers the whole photo list, not only the selected photos.
			for (int i = 0; i < owner.getPhotoList().size(); i++) {

				PreviewPhoto p = owner.getPhotoList().get(i);
				p.setHistogramMean((Double) null);
				p.setMeanBrightness((Double) null);
				p.setDeflickerAmount((Double) null);
				p.setDeflickerValue((Double) null);
			}

		}

		finally {
			owner.statusBar.getProgressModel().reset();
			owner.updateProgress(ProgressText.decode(""), "", 0, 0);
			owner.refreshView();
		}

		return ProgressText.decode("");
	}

}
