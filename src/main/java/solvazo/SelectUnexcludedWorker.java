/*
 * Background task that, on the event thread, replaces the table selection with every row whose
 * photo has no preview image. Each list index is used directly as the table row index.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.IntRegion;

class SelectUnexcludedWorker extends BackgroundTask<String, Void> {
	final MainWindow owner;

	protected String doInBackground() {
		MainWindow.invokeOnEdt(() -> {

                owner.getTable().clearSelection();

                for (int i = 0; i < owner.getPhotoList().size(); i++) {
                    if (owner.getPhotoList().get(i).hasPreviewImage() == false) owner.getTable().addRowSelectionInterval(i, i);
                }
            });

		return IntRegion.unscrambleString("");
	}

	SelectUnexcludedWorker(MainWindow owner, String title, String actionName, boolean timing) {
		super(title, actionName, timing);
		this.owner = owner;
	}
}
