/*
 * Runs a copy through the owner window's copy queue on a background task, passing along the merge,
 * skip-existing and flag options exactly as given to the constructor. It then refreshes the file
 * tree, waits a second and rescans both directory choosers of the import dialog. Last, it resets
 * the status and switches the owner to tab 1.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.DoubleTriple;
import unnamed.LabelText;

class CopyTask extends BackgroundTask<String, Void> {

    CopyTask(
            MainWindow owner,
            String literal1,
            String literal2,
            boolean hasSettings,
            File sp,
            File dp,
            boolean merge,
            boolean skipExisting,
            boolean flag) {
        super(literal1, literal2, hasSettings);
        this.panel = owner;
        this.sourceFile = sp;
        this.targetFile = dp;
        this.merge = merge;
        this.skipExisting = skipExisting;
        this.flag = flag;
    }

    @Override
    protected String doInBackground() {
        panel.copyQueue.copy(sourceFile, targetFile, merge,
                skipExisting, flag);
        panel.refreshFileTree();
        try {
            // The one-second pause sits between the tree refresh and the chooser rescans; an
            // interrupt only cuts the pause short, and the rescans still run.
            Thread.sleep(1000);
        } catch (InterruptedException localInterruptedException) {
        }
        MainWindow.importDialog.getSourceChooser().rescanCurrentDirectory();
        MainWindow.importDialog.getDestChooser().rescanCurrentDirectory();

        panel.updateStatus(DoubleTriple.decode(""), "", 0, 0);
        panel.switchToTab(1);
        return LabelText.decode("");
    }

    final MainWindow panel;
    final File sourceFile;
    final File targetFile;
    final boolean merge;
    final boolean skipExisting;
    final boolean flag;
}
