/*
 * On startup, queues UI work that creates the import dialog and enables the import and batch
 * buttons, then logs a trace line.
 */
package solvazo;

import javax.swing.SwingWorker;

import unnamed.StreamPumper2;
import unnamed.ImportDialog;
import unnamed.BaseException;

class StartupWorker extends SwingWorker<String, Void> {
    final MainWindow owner;

    protected void done() {
    }

    protected String doInBackground() {
        // The dialog and button changes are handed to the event thread instead of being made on
        // this worker thread, so they may run after doInBackground has returned.
        MainWindow.invokeLater(() -> {
            MainWindow.importDialog = new ImportDialog(this.owner);
            this.owner.toolbar.importButton.setEnabled(true);
            this.owner.toolbar.batchButton.setEnabled(true);
        });
        AppLogger.trace(BaseException.decode(""));
        return StreamPumper2.decode("");
    }

    StartupWorker(MainWindow owner) {
        this.owner = owner;
    }
}
