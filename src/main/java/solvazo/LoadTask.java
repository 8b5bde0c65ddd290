/*
 * Disables the main window's controls on a background task, then asks the owner to close the
 * application once the task has finished, so shutdown waits for that step.
 */
package solvazo;

import unnamed.ArgStrings;
import unnamed.BackgroundTask;

class LoadTask extends BackgroundTask<String, Void> {

    LoadTask(SolvaZoMain owner, String title, String message,
            boolean aborted) {
        super(title, message, aborted);
        this.owner = owner;
    }

    @Override
    protected String doInBackground() {
        SolvaZoMain.mainWindow.setControlsEnabled(false);
        return ArgStrings.decode("");
    }

    @Override
    protected void done() {
        owner.closeApplication();
    }
    final SolvaZoMain owner;
}
