/*
 * Cleans one folder on a background thread by handing it and this task to the processor's
 * cleanupFolder; when the task is done, the host marks the folder as no longer busy and refreshes
 * it.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;

class ConverterContext extends BackgroundTask<String, Void> {
    final FolderProcessor owner;
    final File folder;

    @Override
    protected String doInBackground() {
        this.owner.cleanupFolder(this.folder, this);
        return "";
    }

    @Override
    protected void done() {
        this.owner.host.setFolderBusy(this.folder, false);
        this.owner.host.refreshFolder(this.folder, false);
    }

    ConverterContext(FolderProcessor owner, String title, String message, boolean canBeCancelled, File folder) {
        super(title, message, canBeCancelled);
        this.owner = owner;
        this.folder = folder;
    }
}
