/*
 * Disables the owner window's controls on a background thread, then calls the listener's
 * applyState with the state captured when the task was built.
 */
package solvazo;

import unnamed.BackgroundTask;

class ReloadTask2 extends BackgroundTask<String, Void> {

    ReloadTask2(ToggleStateListener listener, String literal1, String literal2,
                boolean aborted, boolean state) {
        super(literal1, literal2, aborted);
        this.owner = listener;
        this.enabled = state;
    }

    @Override
    protected String doInBackground() {
        owner.owner.setControlsEnabled(false);
        owner.applyState(enabled);
        return com.drew.tools.nul.j("");
    }

    final boolean enabled;
    final ToggleStateListener owner;
}
