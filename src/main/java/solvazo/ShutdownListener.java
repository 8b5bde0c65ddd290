/*
 * Cancels the window's running work when the action fires.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShutdownListener implements ActionListener {
    final MainWindow parent;

    public void actionPerformed(ActionEvent event) {
        this.parent.cancelWork();
    }

    ShutdownListener(MainWindow parent) {
        this.parent = parent;
    }
}
