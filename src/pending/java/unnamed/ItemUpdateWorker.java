package unnamed;

import solvazo.AppLogger;
import solvazo.LocalizedText;
import solvazo.MainWindow;

public class ItemUpdateWorker extends BackgroundTask<String, Void> {

	public boolean needsRefresh;
	public final DeflickerAction owner;

	@Override
	public void done() {
		if (needsRefresh) {
			owner.update(true);
		}

		MainWindow.invokeLater(() -> owner.controller.getPreview().setMode(2));

		owner.controller.refresh();
	}

	public ItemUpdateWorker(final DeflickerAction owner, final String showProgressCaption, final String initialText, final boolean indeterminateProgress) {
		super(showProgressCaption, initialText, indeterminateProgress);
		this.owner = owner;
		this.needsRefresh = this.owner.controller.getImages().hasChanges();
	}

	@Override
	public String doInBackground() {

		try {
			for (int i = 0; i < this.owner.controller.getImages().size() && !Thread.currentThread().isInterrupted() && !this.isCancelled(); i++) {

				final int index = i;
				final double newshutter = this.owner.controller.getImages().get(index).getExposure().getShutter();
				final double newiso = this.owner.controller.getImages().get(index).getExposure().getIso();
				final double neww = this.owner.controller.getImages().get(index).getExposure().getW();
				final double newr = this.owner.controller.getImages().get(index).getExposure().getR();

				this.owner.controller.getImages().get(index).applyExposure(this.owner.controller.getImages(), newshutter, newiso, neww, newr);

				this.owner.controller.setProgress(com.drew.metadata.aUx.j(""), LocalizedText.get(TaskStrings.decode("")), index, this.owner.controller.getImages().size() - 1);

				this.owner.controller.refresh();
			}

			this.owner.controller.setProgress(com.drew.metadata.aUx.j(""), "", 0, 0);
		} catch (final Throwable ex) {
			AppLogger.error(TaskStrings.decode(""), ex);
		}
		return com.drew.metadata.aUx.j("");
	}
}
