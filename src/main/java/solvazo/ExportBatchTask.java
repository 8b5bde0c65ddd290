/*
 * Runs an external command over every loaded photo's source file in batches, clearing each photo's
 * note and reporting progress as it goes. After the loop it clears the progress, pushes the list
 * back to the window, stores it, refreshes the view and ends the processing state. A cancel or an
 * interrupt returns at once and skips all of those closing steps.
 */
package solvazo;

import java.io.File;
import java.util.Vector;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;

import unnamed.IntervalNode;
import unnamed.BackgroundTask;
import unnamed.DocumentWriter;

class ExportBatchTask extends BackgroundTask<String, Void> {
    /**
     * A flush happens when i is a positive multiple of 10 or the last index. With 25 photos the
     * batches hold files 0-10 (11 files), 11-20 and 21-24, so the first batch is one larger.
     */
    final int batchSize = 10;
    final MainWindow owner;
    final String path;
    final boolean recursive;

    protected String doInBackground() {
        String url = this.path;
        String urlExtra = "";
        if (url.startsWith("")) {
            urlExtra = "";
            url = url.substring(1);
        }

        AppLogger.trace("" + urlExtra + url);
        Vector<File> targetFiles = new Vector<>();
        PhotoList list = this.owner.photoManager.getPhotos();

        for (int i = 0; i < list.size(); ++i) {
            if (Thread.currentThread().isInterrupted() || this.isCancelled()) {
                return DocumentWriter.decode("");
            }

            PreviewPhoto pp = list.get(i);
            targetFiles.add(pp.getSourceFile());

            if ((i > 0 && i % this.batchSize == 0) || i == list.size() - 1) {
                // Argument order: the path, then the optional recursive flag, then a fixed
                // argument, then one path per queued file.
                Vector<String> options = new Vector<>();
                options.add("" + urlExtra + "" + url);
                if (this.recursive) {
                    options.add(IntervalNode.decode(""));
                }
                options.add(DocumentWriter.decode(""));
                for (int j = 0; j < targetFiles.size(); ++j) {
                    options.add(targetFiles.get(j).getPath());
                }
                String resp = SolvaZoMain.getApp().getServices().getCommandRunner().runCommands((String[]) options.toArray(new String[options.size()]));
                AppLogger.trace("" + resp);
                // A fresh vector starts the next batch so that files already sent are not sent
                // again.
                targetFiles = new Vector<>();
            }

            pp.setNote((String) null);
            this.owner.updateProgress(IntervalNode.decode(""), LocalizedText.get(DocumentWriter.decode("")), i, list.size());
        }

        // An empty list skips the loop and goes straight here.
        this.owner.updateProgress(IntervalNode.decode(""), "", 0, 0);
        this.owner.updatePhotos(list, false);
        this.owner.photoManager.storePhotos(list);
        this.owner.updateView();
        this.owner.setProcessing(false);
        return DocumentWriter.decode("");
    }

    ExportBatchTask(MainWindow owner, String title, String message, boolean canBeCancelled, String path, boolean recursive) {
        super(title, message, canBeCancelled);
        this.owner = owner;
        this.path = path;
        this.recursive = recursive;
    }
}
