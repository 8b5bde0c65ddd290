/*
 * Saves a photo list to the backup store on a background thread and lets the backup manager know
 * in done once the save has returned.
 */
package solvazo;

import solvazo.photo.PhotoList;
import solvazo.photo.ReferencePoints;

import unnamed.BackgroundTask;

class ExportWorker extends BackgroundTask<String, Void> {
    final BackupManager outer;
    final PhotoList photo;

    protected String doInBackground() {
        this.outer.backupStore.save(this.photo);
        return ReferencePoints.decode("");
    }

    protected void done() {
        this.outer.onBackupDone();
    }

    ExportWorker(BackupManager outer, String title, String message, boolean canBeCancelled, PhotoList photo) {
        super(title, message, canBeCancelled);
        this.outer = outer;
        this.photo = photo;
    }
}
