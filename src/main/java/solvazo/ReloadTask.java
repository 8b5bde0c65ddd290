/*
 * Reloads all photos, then updates the controls and table from a background task.
 */
package solvazo;

import unnamed.AbstractImageSource;

import unnamed.BackgroundTask;

class ReloadTask extends BackgroundTask<String, Void> {
    final MainWindow owner;

    protected String doInBackground() {
        this.owner.photoManager.reloadPhotos();
        this.owner.updateControls();
        this.owner.updateTable();
        return AbstractImageSource.j("");
    }

    ReloadTask(MainWindow owner, String title, String message, boolean canBeCancelled) {
        super(title, message, canBeCancelled);

        this.owner = owner;
    }
}
