/*
 * Recursively deletes a file or directory through the backup manager on a background thread and
 * records the result in a field. done() reads that field afterwards: on success it reloads the
 * backup dialog, otherwise it logs a warning. Either way it updates the window's backup count and
 * status.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.CodecException2;
import unnamed.ProcessorRunner;

class ImportTask extends BackgroundTask<String, Void> {

    ImportTask(BackupManager session, String title, String message, boolean aborted,
            File sp) {
        super(title, message, aborted);
        this.session = session;
        this.sourceFile = sp;
    }

    @Override
    protected String doInBackground() {
        success = session.deleteRecursively(sourceFile);
        return CodecException2.decode("");
    }

    @Override
    protected void done() {
        if (success) {
            session.backupDialog.reload();
        } else {
            AppLogger.warn(ProcessorRunner.decode(""));
        }
        session.owner.setBackupCount(session.countBackups());
        session.owner.showStatus(CodecException2.decode(""), "", 0, 0);
    }
    /**
     * Starts as true, so done() reports success unless doInBackground ran and the delete returned
     * false.
     */
    boolean success = true;

    final BackupManager session;
    final File sourceFile;
}
