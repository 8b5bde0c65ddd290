/*
 * Background task that shows the frame at a fixed row index in the owner window and returns a
 * status string.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.DebugDump;

class SelectRowTask extends BackgroundTask<String, Void> {

    final MainWindow owner;
    /**
     * Set at construction and passed unchanged to showFrame.
     */
    final int        index;

    @Override
    public String doInBackground() {
        owner.showFrame( index );
        return DebugDump.decode( "" );
    }

    SelectRowTask( MainWindow window, String title, String description, boolean blocking, int row ) {
        super( title, description, blocking );
        owner = window;
        index = row;
    }
}
