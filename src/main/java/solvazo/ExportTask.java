/*
 * Processes a folder's frames in the background, then on completion refreshes the target folder
 * and clears that folder's progress. If the shared job queue is idle, has nothing pending and is
 * not paused, it also finishes the batch. When logging was requested it writes a sequence property
 * onto the target.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.SequenceProperties;
import unnamed.SerialProxy;
import unnamed.LzwEncoder;

class ExportTask extends BackgroundTask<String, Void> {
    final FolderProcessor owner;
    final String sourcePath;
    final File target;
    final boolean recursive;
    final boolean overwrite;
    final boolean writeLog;

    @Override
    protected String doInBackground() {
        this.owner.processFolderFrames(this.sourcePath, this.target, this.recursive, this.overwrite, this.writeLog);
        return LzwEncoder.decode("");
    }

    @Override
    protected void done() {
        this.owner.host.refreshFolder(this.target, false);
        MainWindow host = this.owner.host;
        // All three queue checks must pass, so an export that ends while other jobs wait or the
        // queue is paused leaves the batch open.
        if (!MainWindow.jobQueue.isBusy()) {
            host = this.owner.host;
            if (MainWindow.jobQueue.pendingCount() == 0) {
                host = this.owner.host;
                if (!MainWindow.jobQueue.isPaused()) {
                    SolvaZoMain.mainWindow.finishBatch();
                }
            }
        }

        if (this.writeLog) {
            SequenceProperties.writeSequenceProperty(this.target, SerialProxy.decode(""), LzwEncoder.decode(""));
        }

        this.owner.host.updateFolderProgress(this.sourcePath, "", 0, 0);
    }

    ExportTask(FolderProcessor owner, String title, String message, boolean canBeCancelled, String sourcePath, File target, boolean recursive, boolean overwrite, boolean writeLog) {
        super(title, message, canBeCancelled);
        this.owner = owner;
        this.sourcePath = sourcePath;
        this.target = target;
        this.recursive = recursive;
        this.overwrite = overwrite;
        this.writeLog = writeLog;
    }
}
