/*
 * Runs a cancellable background pass that calls histogramForReference on each image in the main
 * window's image list, passing the whole list each time. It reports progress and refreshes after
 * each image, then clears the progress display. The constructor records whether the list was
 * locked; done() uses that record afterwards to lock the list again before scheduling a status
 * update on the UI thread and refreshing.
 */
package unnamed;

import jj2000.j2k.util.coN;
import solvazo.AppLogger;
import solvazo.LocalizedText;
import solvazo.MainWindow;

public class BatchWorker extends BackgroundTask<String, Void> {
    public final DeflickerController owner;

    /**
     * Captured in the constructor from the list's locked state, so it reflects the state before
     * the background pass starts.
     */
    public boolean startedPaused;

    @Override
    public void done() {
        // Restores the lock only when the list was locked at construction; a list that started
        // unlocked is left as the pass left it.
        if (startedPaused)
            owner.mainWindow.getImageList().setLocked(true);
        MainWindow.runLater(() -> owner.mainWindow.updateStatus(3));
        owner.mainWindow.refresh();
    }

    public BatchWorker(
            DeflickerController owner,
            String taskName,
            String presentName,
            boolean allowCancel) {
        super(taskName, presentName, allowCancel);
        this.owner = owner;

        startedPaused = owner.mainWindow.getImageList().isLocked();
    }

    @Override
    public String doInBackground() {
        try {
            // The list size is read again on every pass, and the loop stops early on thread
            // interruption or task cancellation.
            for (int n = 0; n < owner.mainWindow.getImageList().size() && !Thread.currentThread().isInterrupted() && !this.isCancelled(); ++n) {
                int ln = n;
                owner.mainWindow.getImageList().get(ln).histogramForReference(owner.mainWindow.getImageList());
                // The maximum is size minus one, so with 5 images the progress runs 0, 1, 2, 3, 4
                // against a maximum of 4.
                owner.mainWindow.setProgress(
                        coN.j(""),
                        LocalizedText.get(TextCodec.decode("")),
                        ln,
                        owner.mainWindow.getImageList().size() - 1);
                owner.mainWindow.refresh();
            }
            owner.mainWindow.setProgress(
                    coN.j(""),
                    "",
                    0, 0);
        } catch (Throwable t) {
            AppLogger.error(TextCodec.decode(""), t);
        }
        return coN.j("");
    }
}
