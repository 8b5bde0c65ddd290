/*
 * Background task that rebuilds every photo in a list while keeping values the rebuild would
 * overwrite. doInBackground drops photos whose source file is gone and snapshots each photo's
 * adjustment points. It then rebuilds each entry, restores its histogram and deflicker values, and
 * refreshes its table row. After that it applies the list and resets any photo whose adjustments
 * no longer match the snapshot. done() clears progress and previews, queues a SettingsApplyTask on
 * the shared pool, updates the controls and clears the busy state.
 */
package solvazo;

import unnamed.NullOutputStream;

import java.io.File;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.photo.ReferencePoints;
import unnamed.BackgroundTask;
import unnamed.StringConcat;

class LoadPhotosWorker extends BackgroundTask<String, Void> {
	final MainWindow owner;
	final String label;
	final PhotoList photos;

	protected void done() {
		// Clears the progress display before the follow-up settings task is queued.
		owner.updateProgress(NullOutputStream.j(""), "", 0, 0);

		owner.resetPreviews();

		owner.settingsTask = new SettingsApplyTask(this, StringConcat.decode(""), LocalizedText.get(NullOutputStream.j("")), true);

		MainWindow.taskPool.submit((BackgroundTask) owner.settingsTask);

		owner.updateControls();

		owner.setBusy(false);

		owner.onLoadFinished();
	}

	LoadPhotosWorker(MainWindow owner, String title, String actionName, boolean timing, PhotoList photos, String label) {
		super(title, actionName, timing);
		this.owner = owner;
		this.photos = photos;
		this.label = label;
	}

	@Override
	protected String doInBackground() {
		try {

			owner.updateProgress(StringConcat.decode(""), "", 0, 0);

			boolean dataLost = false;

			// refs is sized before any removals, so entries past the final list size stay null.
			ReferencePoints[] refs = new ReferencePoints[photos.size()];

			for (int i = 0; i < photos.size(); i++) {

				if (Thread.currentThread().isInterrupted())
					break;

				if (isCancelled())
					break;

				PreviewPhoto photo = photos.get(i);
				File file = photo.getSourceFile();
				if (!file.exists()) {
					// Removing at i and then decrementing i revisits the same index, which now
					// holds the next photo.
					photos.remove(i);
					i--;
					continue;
				}

				// These three values are read before buildPhotoEntry and written back after it, so
				// rebuilding the entry does not lose them.
				Double highlight = photo.getHistogramMean();
				Double shadow = photo.getDeflickerValue();
				Double deflicker = photo.getDeflickerAmount();
				refs[i] = new ReferencePoints(photo.getAdjustments().getX1(), photo.getAdjustments().getY1(), photo.getAdjustments().getX2(),
						photo.getAdjustments().getY2(), photo.getAdjustments().isEnabled());

				// The mask is loaded only from the photo that ends up at index 0.
				if (i == 0)
					photos.loadMask(file);

				owner.lastFolder.buildPhotoEntry(owner.getPhotoList(), file, photo);

				photo.setHistogramMean(highlight);
				photo.setDeflickerValue(shadow);
				photo.setDeflickerAmount(deflicker);

				if (label != null)
					photo.setValueName(label);

				owner.updateProgress(NullOutputStream.j(""), LocalizedText.get(StringConcat.decode("")),
						i, owner.getPhotoList().size());

				// The lambda needs an effectively final copy of i.
				final int index = i;

				MainWindow.invokeOnEdt(() -> ((PhotoTableModel) owner.getTable().getModel()).fireTableRowsUpdated(index, index));

				owner.refreshView();
			}

			owner.applyPhotos(false, owner.getPhotoList());

			for (int i = 0; i < photos.size(); i++) {
				PreviewPhoto photo = photos.get(i);
				owner.updateProgress(NullOutputStream.j(""), LocalizedText.get(StringConcat.decode("")),
						i, owner.getPhotoList().size());

				// Skips null snapshots, left where the first loop stopped early on interruption or
				// cancellation.
				if (photo != null && photo.getAdjustments() != null && refs != null && refs[i] != null) {
					if (!photo.getAdjustments().sameAs(refs[i])) {
						dataLost = true;
						photos.get(i).resetToPhoto(owner.getPhotoList());
					}
				}

			}

                        owner.getPhotoList().noOp();
			owner.refreshLayout();

		} catch (Throwable t) {
			// Any failure is logged and swallowed, so doInBackground still returns its result
			// string.
			AppLogger.error(NullOutputStream.j(""), t);
		}

		return StringConcat.decode("");

	}
}
