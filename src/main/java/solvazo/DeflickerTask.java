/*
 * Runs a deflicker of one folder on a background thread: the dialog panel's choices are applied
 * first, then the threshold, pass counts, smoothing and constant flag are handed with this task to
 * the processor's runDeflicker. When done, the host marks the folder no longer busy and refreshes
 * it. Every value is captured once, at construction.
 */
package solvazo;

import java.io.File;

import unnamed.BackgroundTask;
import unnamed.DeflickerPanel2;

class DeflickerTask extends BackgroundTask<String, Void> {
    final FolderProcessor owner;
    final File folder;
    final float changeThreshold;
    final int passes;
    final int passesDone;
    final int smoothing;
    final boolean isConstant;
    final DeflickerPanel2 panel;

    @Override
    protected String doInBackground() {
        // keep what was chosen in the dialog (accuracy, marking, rating)
        this.panel.apply();
        this.owner.runDeflicker(this.folder, this, this.changeThreshold, this.passes, this.passesDone, this.smoothing, this.isConstant);
        return "";
    }

    @Override
    protected void done() {
        this.owner.host.setFolderBusy(this.folder, false);
        this.owner.host.refreshFolder(this.folder, false);
    }

    /**
     * Stores every argument unchanged; the panel is touched only later, inside doInBackground.
     */
    DeflickerTask(FolderProcessor owner, String title, String message, boolean canBeCancelled, File folder, float changeThreshold, int passes, int passesDone, int smoothing, boolean isConstant, DeflickerPanel2 panel) {
        super(title, message, canBeCancelled);
        this.owner = owner;
        this.folder = folder;
        this.changeThreshold = changeThreshold;
        this.passes = passes;
        this.passesDone = passesDone;
        this.smoothing = smoothing;
        this.isConstant = isConstant;
        this.panel = panel;
    }
}
