/*
 * Background task that walks the images in the owner's window and recomputes each image's region
 * histogram from its four adjustment values, reporting progress after each image. The loop stops
 * early on interrupt or cancellation, and any throwable is logged instead of propagated. done then
 * updates the owner if edits were pending at construction, queues a preview mode change and
 * refreshes the window.
 */
package unnamed;

import solvazo.AppLogger;
import solvazo.LocalizedText;
import solvazo.MainWindow;

public class ItemUpdateWorker extends BackgroundTask<String, Void> {

	/**
	 * Captured once in the constructor, so edits made while the task runs do not change whether
	 * done calls update.
	 */
	public boolean needsRefresh;
	public final DeflickerAction owner;

	@Override
	public void done() {
		if (needsRefresh) {
			owner.update(true);
		}

		// Queued through invokeLater rather than run inline, so the refresh on the next line does
		// not wait for it.
		MainWindow.invokeLater(() -> owner.window.getPreview().setMode(2));

		owner.window.refresh();
	}

	public ItemUpdateWorker(final DeflickerAction owner, final String showProgressCaption, final String initialText, final boolean indeterminateProgress) {
		super(showProgressCaption, initialText, indeterminateProgress);
		this.owner = owner;
		this.needsRefresh = this.owner.window.getImages().hasPendingEdits();
	}

	@Override
	public String doInBackground() {

		try {
			// Interrupt and cancellation are tested only before each image, so a histogram already
			// in progress always finishes.
			for (int i = 0; i < this.owner.window.getImages().size() && !Thread.currentThread().isInterrupted() && !this.isCancelled(); i++) {

				final int index = i;
				final double newshutter = this.owner.window.getImages().get(index).getAdjustments().getX1();
				final double newiso = this.owner.window.getImages().get(index).getAdjustments().getY1();
				final double neww = this.owner.window.getImages().get(index).getAdjustments().getX2();
				final double newr = this.owner.window.getImages().get(index).getAdjustments().getY2();

				this.owner.window.getImages().get(index).histogramOfRegion(this.owner.window.getImages(), newshutter, newiso, neww, newr);

				// Uses size minus one as the maximum; with five images the reports run 0 through 4
				// of 4.
				this.owner.window.setProgress(com.drew.metadata.aUx.j(""), LocalizedText.get(TaskStrings.decode("")), index, this.owner.window.getImages().size() - 1);

				this.owner.window.refresh();
			}

			// Resets progress after the loop, including when the loop ended early because of
			// cancellation.
			this.owner.window.setProgress(com.drew.metadata.aUx.j(""), "", 0, 0);
		} catch (final Throwable ex) {
			// Throwable includes Error subclasses; each one is logged, and the method still
			// returns its result string.
			AppLogger.error(TaskStrings.decode(""), ex);
		}
		return com.drew.metadata.aUx.j("");
	}
}
