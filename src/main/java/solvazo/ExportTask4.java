/*
 * Moves every file from the source to the target with FileUtils on a background task, and treats
 * any nonzero error count as a failure. A failure prints the stack trace and shows a localized
 * error. In every case the finally block resets the progress, with separate status text for a
 * failure, and refreshes the view and the file tree.
 */
package solvazo;

import unnamed.ConversionException;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.FileUtils;
import unnamed.SuffixDecoder;

class ExportTask4 extends BackgroundTask<String, Void> {

    ExportTask4(MainWindow window, String title, String message,
            boolean aborted, File file1, File file2) {
        super(title, message, aborted);
        this.owner = window;
        this.sourceFile = file1;
        this.targetFile = file2;
    }

    @Override
    protected String doInBackground() {
        AppLogger.trace("" + sourceFile.getPath() + "" + targetFile);

        boolean failed = false;
        try {
            int errors = FileUtils.moveAllFiles(sourceFile, targetFile);
            if (errors > 0) {
                // Throwing here sends a partly failed move down the same error path as an
                // exception raised by the move itself.
                throw new Exception("" + errors + "");
            }

        } catch (Exception e) {
            e.printStackTrace();
            owner.showError(LocalizedText.get(
                    SuffixDecoder.decode("")), LocalizedText.get
                    ("" + LocalizedText.get(
                            ConversionException.j(""))));
            failed = true;
        } finally {
            // A reported failure uses its own status text
            owner.setProgress(failed ? SuffixDecoder.decode("") : ConversionException.j(""), "", 0, 0);
            owner.refreshView();
            owner.refreshFileTree();
        }
        return SuffixDecoder.decode("");
    }

    final MainWindow owner;
    final File sourceFile;
    final File targetFile;
}
